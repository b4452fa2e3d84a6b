/*
 * Shows a fortune screen for one sign picked from a twelve-image cover flow and one period picked
 * from five tabs. loadZodiacs fetches the list of ZodiacEntity through an AstrologyApi callback
 * and stores it in zodiacs. refreshViews then rebuilds three adapter lists from the FortuneData
 * that getFortuneData picks using selectedIndex and period. The cover flow and tab listeners
 * update that shared state and call refreshViews. When the VIP display flag is 1 and VIP is not
 * valid, choosing any sign but position 3 or any tab but 0 opens the VIP or login page and moves
 * the selection back.
 */
package com.daldero.chat.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.daldero.chat.R
import com.daldero.chat.adapter.CoverFlow2Adapter
import com.daldero.chat.adapter.ZodiacAdapter
import com.daldero.chat.adapter.ZodiacDetailsAdapter
import com.daldero.chat.adapter.ZodiacXXAdapter
import com.daldero.chat.api.AstrologyApi
import com.daldero.chat.callback.ConstellationCallback
import com.daldero.chat.base.BaseActivity
import com.daldero.chat.databinding.ActivityZodiacBinding
import com.daldero.chat.entity.FortuneData
import com.daldero.chat.entity.TabEntity
import com.daldero.chat.entity.ZodiacDetailsData
import com.daldero.chat.entity.ZodiacEntity
import com.daldero.chat.entity.ZodiacItemData
import com.daldero.chat.entity.ZodiacXXData
import com.daldero.chat.entity.constellation.ConstellationDay
import com.daldero.chat.entity.constellation.ConstellationMonth
import com.daldero.chat.entity.constellation.ConstellationWeek
import com.daldero.chat.entity.constellation.ConstellationYear
import com.daldero.chat.utils.ChatPreferences
import com.daldero.chat.utils.NavigationHelper
import com.daldero.chat.view.coverflow.RecyclerCoverFlow

class ZodiacActivity : BaseActivity<ActivityZodiacBinding>() {

    companion object Launcher {
        /**
         * 启动
         */
        fun start(activity: Activity) {
            // Starts the screen with a plain intent that carries no extras.
            ActivityUtils.startActivity(Intent(activity, ZodiacActivity::class.java))
        }
    }

    /**
     * Matches the tab positions; getFortuneData maps 0 to 3 onto day, tomorrow, week and month,
     * and any other value falls through to year.
     */
    private var period: Int = 0 //0:day,1:tomorrow,2:week,3:month,4:year
    /**
     * Stays null until onZodiacLoaded runs, and every list builder returns an empty list while it
     * is null.
     */
    private var zodiacs: List<ZodiacEntity>? = null
    /**
     * Index into zodiacs, set only by accepted cover-flow selections; a value outside the list
     * bounds makes getFortuneData throw IndexOutOfBoundsException.
     */
    private var selectedIndex = 2
    private val zodiacAdapter by lazy { ZodiacAdapter() }
    private val xxAdapter by lazy { ZodiacXXAdapter() }
    private val detailsAdapter by lazy { ZodiacDetailsAdapter() }

    /**
     * Replaces all three adapter lists at once; called after loading and after each accepted sign
     * or period change.
     */
    private fun refreshViews() {
        zodiacAdapter.setList(getZodiacItems())
        xxAdapter.setList(getXxItems())
        detailsAdapter.setList(getDetailItems())
    }

    fun getZodiacItems(): List<ZodiacItemData> {
        val result = mutableListOf<ZodiacItemData>()
        zodiacs?.apply {
            // Because apply is inline, this return leaves getZodiacItems itself with the empty
            // list when there is no FortuneData.
            val data = getFortuneData() ?: return result
            // Each section is added only when its text is non-empty, so rows keep the order
            // overall, love, career, money and blank ones are skipped.
            if (!TextUtils.isEmpty(data.totalTxt)) {
                result.add(ZodiacItemData(
                    R.mipmap.icon_zodiac_item_list,
                    "整体运势",
                    data.totalTxt
                ))
            }
            if (!TextUtils.isEmpty(data.loveTxt)) {
                result.add(ZodiacItemData(
                    R.mipmap.icon_zodiac_item_live,
                    "爱情运势",
                    data.loveTxt
                ))
            }
            if (!TextUtils.isEmpty(data.careerTxt)) {
                result.add(ZodiacItemData(
                    R.mipmap.icon_zodiac_item_job,
                    "事业运势",
                    data.careerTxt
                ))
            }
            if (!TextUtils.isEmpty(data.moneyTxt)) {
                result.add(ZodiacItemData(
                    R.mipmap.icon_zodiac_item_money,
                    "财富运势",
                    data.moneyTxt
                ))
            }
        }
        return result
    }

    fun getXxItems(): List<ZodiacXXData> {
        val result = mutableListOf<ZodiacXXData>()
        zodiacs?.apply {
            val data = getFortuneData() ?: return result
            // A star value of -1 marks a missing rating, and that row is left out.
            if (data.careerStar != -1) {
                result.add(ZodiacXXData("工作", data.careerStar))
            }
            if (data.loveStar != -1) {
                result.add(ZodiacXXData("爱情", data.loveStar))
            }
            if (data.moneyStar != -1) {
                result.add(ZodiacXXData("理财", data.moneyStar))
            }
            // The overall row is only added when all three ratings are present, and it goes in at
            // index 0. Integer division truncates: ratings 4, 3 and 3 give 10 / 3 = 3.
            if (result.size == 3) {
                result.add(
                    0, ZodiacXXData(
                        "综合",
                        (data.careerStar + data.loveStar + data.moneyStar) / 3
                    )
                )
            }
        }
        return result
    }

    fun getDetailItems(): List<ZodiacDetailsData> {
        val result = mutableListOf<ZodiacDetailsData>()
        zodiacs?.apply {
            val data = getFortuneData() ?: return result
            if (!TextUtils.isEmpty(data.luckyDirection)) {
                result.add(ZodiacDetailsData("幸运方位", data.luckyDirection))
            }
            if (!TextUtils.isEmpty(data.luckyColor)) {
                result.add(ZodiacDetailsData("幸运颜色", data.luckyColor))
            }
            if (!TextUtils.isEmpty(data.luckyNum)) {
                result.add(ZodiacDetailsData("幸运数字", data.luckyNum))
            }
            if (!TextUtils.isEmpty(data.luckyNoble)) {
                result.add(ZodiacDetailsData("事业贵人", data.luckyNoble))
            }
            // The jewelry row needs more than three rows already, so it appears only when
            // direction, colour, number and noble are all non-empty; with noble empty the list
            // stops at three rows.
            if (!TextUtils.isEmpty(data.luckyJewelry) && result.size > 3) {
                result.add(ZodiacDetailsData("幸运饰物", data.luckyJewelry))
            }
        }
        return result
    }

    /**
     * Returns null while zodiacs is unloaded; otherwise it returns the period's field of the
     * selected entity's fortuneJson, which may itself be null. For example, period 4 with
     * selectedIndex 3 gives zodiacs[3].fortuneJson.year.
     */
    fun getFortuneData(): FortuneData? {
        val k = zodiacs ?: return null
        return when (period) {
            0 -> {
                k[selectedIndex].fortuneJson.day
            }
            1 -> {
                k[selectedIndex].fortuneJson.tomorrow
            }
            2 -> {
                k[selectedIndex].fortuneJson.week
            }
            3 -> {
                k[selectedIndex].fortuneJson.month
            }
            else -> {
                k[selectedIndex].fortuneJson.year
            }
        }
    }

    fun loadZodiacs() {
        // Of these callbacks only onZodiacLoaded changes state; the period callbacks and onFailure
        // have empty bodies, so the lists stay as they were.
        AstrologyApi.getInstance(this).loadZodiacs(object : ConstellationCallback {

            override fun onZodiacLoaded(data: List<ZodiacEntity>) {
                zodiacs = data
                // The names are gathered only to be logged as JSON; the views are filled from the
                // stored entities.
                val items = zodiacs!!.map {
                    it.name
                }.toList()
                LogUtils.json(items)
                refreshViews()
            }

            override fun onDayLoaded(name: String?, data: ConstellationDay?) {

            }

            override fun onMonthLoaded(name: String?, data: ConstellationMonth?) {

            }

            override fun onYearLoaded(name: String?, data: ConstellationYear?) {

            }

            override fun onWeekLoaded(name: String?, data: ConstellationWeek?) {

            }

            override fun onFailure(msg: String?) {


            }

        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.linearBack.setOnClickListener {
            finish()
        }

        val coverFlow: RecyclerCoverFlow = binding.coverFlow
        // The cover flow is set up before the adapter and selection listener are attached.
        coverFlow.initCoverFlow()

        val imgIds = listOf(
            R.mipmap.icon_zodiac_1, R.mipmap.icon_zodiac_2, R.mipmap.icon_zodiac_3,
            R.mipmap.icon_zodiac_4, R.mipmap.icon_zodiac_5, R.mipmap.icon_zodiac_6,
            R.mipmap.icon_zodiac_7, R.mipmap.icon_zodiac_8, R.mipmap.icon_zodiac_9,
            R.mipmap.icon_zodiac_10, R.mipmap.icon_zodiac_11, R.mipmap.icon_zodiac_12
        )
        val adapter = CoverFlow2Adapter(this, imgIds)
        adapter.setOnItemClickListener { position, items -> }
        coverFlow.setAdapter(adapter)

        coverFlow.setOnItemSelectedListener {
            // VIP gate: when the show flag is 1 and validity is not 1, any position other than 3
            // opens the VIP or login page and scrolls back to 3. selectedIndex is not changed, so
            // the last accepted sign stays shown; for example, scrolling to 5 leaves the data
            // unchanged.
            if (ChatPreferences.getInstance().getIsShowVip(this) == 1 && ChatPreferences.getInstance()
                    .getVipIsValid(this) != 1 &&
                it != 3
            ) {
                NavigationHelper.openVipOrLogin(this)
                binding.coverFlow.scrollToPosition(3)
                return@setOnItemSelectedListener
            }
            selectedIndex = it
            refreshViews()
        }
        // The cover flow opens on position 3, the only sign the gate lets through without VIP.
        coverFlow.scrollToPosition(3)

        val tabTitles = arrayListOf<CustomTabEntity>(
            TabEntity("今日"),
            TabEntity("明日"),
            TabEntity("本周"),
            TabEntity("本月"),
            TabEntity("今年")
        )
        binding.tabLayout.setTabData(tabTitles)
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabReselect(position: Int) {

            }

            override fun onTabSelect(position: Int) {
                // Same gate for tabs: without valid VIP only tab 0 (today) is accepted, and the
                // tab bar is reset to 0 before returning, so period keeps its old value.
                if (ChatPreferences.getInstance()
                        .getIsShowVip(this@ZodiacActivity) == 1 && ChatPreferences.getInstance()
                        .getVipIsValid(this@ZodiacActivity) != 1 && position != 0
                ) {
                    NavigationHelper.openVipOrLogin(this@ZodiacActivity)
                    binding.tabLayout.setCurrentTab(0)
                    return

                }
                period = position
                // Tabs above 1 (week, month, year) hide llListRoot, and only today and tomorrow
                // show that container.
                binding.llListRoot.visibility = if (period > 1) View.GONE else View.VISIBLE
                refreshViews()
            }
        })

        // Each RecyclerView gets a vertical LinearLayoutManager and its lazily created adapter,
        // which refreshViews later fills.
        binding.rlList.layoutManager = LinearLayoutManager(this)
        binding.rlList.adapter = zodiacAdapter

        binding.rlXxList.layoutManager = LinearLayoutManager(this)
        binding.rlXxList.adapter = xxAdapter

        binding.rlDetailsList.layoutManager = LinearLayoutManager(this)
        binding.rlDetailsList.adapter = detailsAdapter

        // Loading starts last, after the adapters are attached, so the callback's refreshViews
        // updates lists that are already on screen.
        loadZodiacs()
    }
}
