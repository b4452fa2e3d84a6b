/*
 * Runs a customer-service chat screen. It shows chat history from the server in a RecyclerView and
 * sends text, picked images or a single video to the chat endpoints. A main-looper handler drives
 * a poll loop: each poll either reloads page one or, once the user has scrolled away, only asks
 * for an unread count, and it schedules a service-status check that can stop the loop. Server rows
 * are mapped by contentType, userType and type codes into entity classes that the binder adapter
 * draws; page one replaces the list and older pages are prepended when the list reaches the top.
 * chatState, set by scrolling, sending and the status check, picks which poll branch runs, while
 * page and hasMore carry the paging position between requests.
 */
package com.melretia.onlinelibrary.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.rxjava3.functions.Consumer;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.rxjava.rxlife.RxLife;
import com.daldero.library.net.entity.base.ApiEncryptPageResponse;
import com.daldero.library.net.entity.base.PageInfo;
import com.melretia.onlinelibrary.Entities.ArtificialEntity;
import com.melretia.onlinelibrary.Entities.AutoAnswerEntity;
import com.melretia.onlinelibrary.Entities.ChatEntity;
import com.melretia.onlinelibrary.Entities.CommonAnswerEntity;
import com.melretia.onlinelibrary.Entities.DefaultChatEntity;
import com.melretia.onlinelibrary.Entities.MsgEntity;
import com.melretia.onlinelibrary.Entities.RobotUnknowAnswerEntity;
import com.melretia.onlinelibrary.Entities.SearchAnswerEntity;
import com.melretia.onlinelibrary.Entities.ServerAnswerEntity;
import com.melretia.onlinelibrary.Entities.ServerChatPhotoEntity;
import com.melretia.onlinelibrary.Entities.ServerChatVideoEntity;
import com.melretia.onlinelibrary.Entities.StateChatEntity;
import com.melretia.onlinelibrary.Entities.UserChatPhotoEntity;
import com.melretia.onlinelibrary.Entities.UserChatVideoEntity;
import com.melretia.onlinelibrary.Entities.UserRequestEntity;
import com.melretia.onlinelibrary.Entities.VideoFileEntity;
import com.melretia.onlinelibrary.R;
import com.melretia.onlinelibrary.binders.AutoItemBinder;
import com.melretia.onlinelibrary.binders.CommonItemBinder;
import com.melretia.onlinelibrary.binders.DefaultItemBinder;
import com.melretia.onlinelibrary.binders.RobotItemBinder;
import com.melretia.onlinelibrary.binders.SearchItemBinder;
import com.melretia.onlinelibrary.binders.ServerItemBinder;
import com.melretia.onlinelibrary.binders.ServerPhotoItemBinder;
import com.melretia.onlinelibrary.binders.ServerVideoItemBinder;
import com.melretia.onlinelibrary.binders.StateItemBinder;
import com.melretia.onlinelibrary.binders.UserItemBinder;
import com.melretia.onlinelibrary.binders.UserPhotoItemBinder;
import com.melretia.onlinelibrary.binders.UserVideoItemBinder;
import com.melretia.onlinelibrary.dialog.ItemSelectDialog;
import com.melretia.onlinelibrary.glide.GlideEngine;
import com.melretia.onlinelibrary.net.PermissionConstants;
import com.melretia.onlinelibrary.util.LogUtils2;
import com.melretia.onlinelibrary.util.PageUtils;
import com.melretia.onlinelibrary.util.SoftKeyboardHelper;
import com.melretia.onlinelibrary.util.StringChecks;
import com.melretia.onlinelibrary.util.ToastHelper;
import com.melretia.onlinelibrary.util.ToastUtils2;
import com.melretia.onlinelibrary.view.TitleBarChatView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import rxhttp.wrapper.param.RxHttp;

/**
 * Network calls are tied to this activity's lifecycle through RxLife, and adapter updates coming
 * from network or worker callbacks are moved to the main thread, either through the handler or
 * through runOnUiThread.
 */
public class MessageChatActivity extends BaseActivity implements TitleBarChatView.TitleBarClickListener, View.OnClickListener {

    private TitleBarChatView titleBar;
    private ImageView selectButton;
    private RecyclerView chatList;
    private TextView sendButton;
    private EditText inputEdit;
    private TextView newMsgView;
    /**
     * Page last requested from the chat list endpoint. 1 is the newest page; reaching the top of
     * the list increments it before an older page is loaded, and polls, sends and resumes set it
     * back to 1.
     */
    protected int page = 1;
    /**
     * Set from each successful page response and read only when the list reaches the top, to
     * choose between loading an older page and showing a toast.
     */
    protected boolean hasMore = false;
    /**
     * Handler message codes: pollMessage runs one poll cycle, mediaMessage inserts local
     * placeholder rows and checkMessage queries the service status.
     */
    private final int pollMessage = 0;
    private final int mediaMessage = 1;
    /**
     * Passed into every user-side entity; stays null when the launch intent carries no non-empty
     * avatar.
     */
    private String userAvatarUrl;
    /**
     * Sent 2 seconds after every poll, so each list refresh or unread query is followed by a
     * status check.
     */
    private final int checkMessage = 2;
    /**
     * Holds the mixed entity list; setDiffNewData compares rows with the Differ registered for
     * each entity class in initViews.
     */
    private BaseBinderAdapter adapter = new BaseBinderAdapter();
    /**
     * Read in initViews before the binders are built, because DefaultItemBinder receives it at
     * construction and the same value is opened when its service row is tapped.
     */
    private String wxServer;
    /**
     * Created on first use and reused, with its item listener replaced each time it is shown.
     */
    private ItemSelectDialog selectDialog;
    /**
     * Picks the poll branch: 0 and 1 reload page one, 2 only checks the unread count. A send or a
     * status other than 1 sets 0; scrolling to the bottom or tapping the hint sets 1; reaching the
     * top or leaving more than six rows below the view sets 2.
     */
    private int chatState = 0;
    /**
     * Last vertical delta from onScrolled; a positive value means the last movement went toward
     * newer rows, which is one condition of the bottom-of-list refresh.
     */
    private int scrollOffset = 0;

    /**
     * Result path for uploadImages and uploadVideo: onSuccess gets the server URLs, onFailure gets
     * the throwable's message, which can be null.
     */
    public interface UploadCallback<T> {
        void onSuccess(T data);

        void onFailure(String data);
    }

    /**
     * Launches the chat without feedback text, so initData starts polling at once; the extras are
     * read back in initData and initViews.
     */
    public static void startChat(Activity context, String avatarUrl, String wxServer) {
        Intent intent = new Intent(context, MessageChatActivity.class);
        intent.putExtra("user_avatar_url", avatarUrl);
        intent.putExtra("user_wx_server", wxServer);

        context.startActivity(intent);
    }

    /**
     * Same launch with feedback text added, which initData sends as a type 5 message before any
     * poll.
     */
    public static void startFeedbackChat(Activity context, String content, String avatarUrl, String wxServer) {
        Intent intent = new Intent(context, MessageChatActivity.class);
        intent.putExtra("message_feedback_content", content);
        intent.putExtra("user_avatar_url", avatarUrl);
        intent.putExtra("user_wx_server", wxServer);
        context.startActivity(intent);
    }

    /**
     * Appends local placeholder photo rows. The loop index becomes the id and the literal "local"
     * fills the time position, so three images give rows with ids 0, 1 and 2.
     */
    private void addPhotoEntities(List<String> imagePaths, List<Object> allEntities) {

        for (int i = 0; i < imagePaths.size(); i++) {
            String content = imagePaths.get(i);
            allEntities.add(new UserChatPhotoEntity(i, content, "local", userAvatarUrl));
        }
    }

    /**
     * Runs 2 seconds after each poll. Any isArtificial value other than 1 sets chatState to 0 and
     * removes the pending poll, so the loop stays stopped until something schedules pollMessage
     * again, such as a send or a tap on the new-message hint. Errors are ignored and leave the
     * loop running.
     */
    private void queryServiceStatus() {
        RxHttp.postEncryptJson("api/customer/getIsArtificial").asEncryptResponse(ArtificialEntity.class)
                .to(RxLife.to(this))
                .subscribe(new Consumer<ArtificialEntity>() {
                    @Override
                    public void accept(ArtificialEntity list) throws Throwable {
                        LogUtils2.logInfo("current send ok" + list.getIsArtificial());
                        if (list.getIsArtificial() != 1) {
                            chatState = 0;//已无人工
                            handler.removeMessages(pollMessage);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                    }
                });
    }

    /**
     * Maps page-one rows into entities and replaces the adapter content with them. Older pages
     * prepended earlier and local placeholder rows therefore disappear on each reload, and rows
     * whose codes match no branch are skipped.
     */
    private void showFirstPage(List<ChatEntity> chats) {
        LogUtils2.logInfo("current deal size:" + chats.size());
        List<Object> diff = new ArrayList<>();
        for (ChatEntity chatEntity : chats) {

            // contentType 1 rows dispatch on userType, then on type: userType 2 gives a row only
            // for type 3, while userType 3 covers types 1, 2 and 4 to 10.
            if (chatEntity.getContentType() == 1) {
                if (chatEntity.getUserType() == 1) {
                    diff.add(new UserRequestEntity(chatEntity.getId(), chatEntity.getContent(), chatEntity.getCreateTime(), userAvatarUrl));
                } else if (chatEntity.getUserType() == 2) {
                    if (chatEntity.getType() == 3) {
                        diff.add(new ServerAnswerEntity(chatEntity.getId(), chatEntity.getContent(), chatEntity.getCreateTime(), chatEntity.getUserType()));
                    }
                } else if (chatEntity.getUserType() == 3) {
                    if (chatEntity.getType() == 1) {
                        // Type 1 content needs at least three "&"-separated fields: "a&b&c&d" uses
                        // a, b and c, while "a&b" or "a&b&" (split drops trailing empties) gives
                        // no row.
                        String[] strings = chatEntity.getContent().split("&");

                        if (strings.length >= 3) {
                            diff.add(new DefaultChatEntity(chatEntity.getId(), strings[0], strings[1], strings[2], chatEntity.getCreateTime()));
                        }
                    } else if (chatEntity.getType() == 2) {
                        diff.add(new CommonAnswerEntity(chatEntity.getId(), chatEntity.getContent(), chatEntity.getCreateTime()));
                    } else if (chatEntity.getType() == 8) {
                        //自动回答
                        diff.add(new AutoAnswerEntity(chatEntity.getId(), chatEntity.getContent(), chatEntity.getCreateTime(), chatEntity.getAppProblemReplyId()));
                    } else if (chatEntity.getType() == 7) {
                        diff.add(new RobotUnknowAnswerEntity(chatEntity.getId(), chatEntity.getContent(), chatEntity.getCreateTime()));
                    } else if (chatEntity.getType() == 6) {
                        diff.add(new StateChatEntity(chatEntity.getId(), chatEntity.getContent(), chatEntity.getCreateTime()));
                    } else if (chatEntity.getType() == 4) {
                        diff.add(new ServerAnswerEntity(chatEntity.getId(), chatEntity.getContent(), chatEntity.getCreateTime(), chatEntity.getUserType()));
                    } else if (chatEntity.getType() == 5) {
                        diff.add(new ServerAnswerEntity(chatEntity.getId(), chatEntity.getContent(), chatEntity.getCreateTime(), chatEntity.getUserType()));
                    } else if (chatEntity.getType() == 9) {
                        diff.add(new ServerAnswerEntity(chatEntity.getId(), chatEntity.getContent(), chatEntity.getCreateTime(), chatEntity.getUserType()));
                    } else if (chatEntity.getType() == 10) {
                        diff.add(new SearchAnswerEntity(chatEntity.getId(), chatEntity.getContent(), chatEntity.getCreateTime()));
                    }
                }
            } else if (chatEntity.getContentType() == 2) {
                // contentType 2 builds photo rows only for userType 1 or 2; other user types give
                // no row on this path.
                if (chatEntity.getUserType() == 1) {
                    diff.add(new UserChatPhotoEntity(chatEntity.getId(), chatEntity.getContent(), chatEntity.getCreateTime(), userAvatarUrl));
                } else if (chatEntity.getUserType() == 2) {
                    diff.add(new ServerChatPhotoEntity(chatEntity.getId(), chatEntity.getContent(), chatEntity.getCreateTime(), chatEntity.getUserType()));
                }
            } else if (chatEntity.getContentType() == 3) {
                // contentType 3 treats any userType other than 1 as a server video.
                if (chatEntity.getUserType() == 1) {
                    diff.add(new UserChatVideoEntity(chatEntity.getId(), chatEntity.getContent(), chatEntity.getCreateTime(), userAvatarUrl));
                } else {
                    diff.add(new ServerChatVideoEntity(chatEntity.getId(), chatEntity.getContent(), chatEntity.getCreateTime(), chatEntity.getUserType()));
                }
            }
        }

        // The adapter is touched only on the main thread, whichever thread delivers the response.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                List<Object> currentL = new ArrayList<>(adapter.getData());
                // An empty adapter takes setList directly; a populated one goes through the
                // registered Differs, so only changed rows are rebound.
                if (currentL.size() > 0) {
                    adapter.setDiffNewData(diff);
                } else {
                    adapter.setList(diff);
                }
                //添加数据
                LogUtils2.logInfo("current position:" + (adapter.getData().size() - 1));

                // Scrolls after every page-one reload, which brings the newest row into view even
                // if the user had moved up while in chat state 0 or 1.
                scrollToLatest();
            }
        });
    }

    /**
     * Maps an older page with the same codes and inserts its rows above the current ones. No
     * scroll is requested here, unlike showFirstPage.
     */
    private void appendPreviousPage(List<ChatEntity> chats) {
        LogUtils2.logInfo("current page:" + page);
        List<Object> diff = new ArrayList<>();
        for (ChatEntity chatEntity : chats) {

            if (chatEntity.getContentType() == 1) {
                if (chatEntity.getUserType() == 1) {
                    diff.add(new UserRequestEntity(chatEntity.getId(), chatEntity.getContent(), chatEntity.getCreateTime(), userAvatarUrl));
                } else if (chatEntity.getUserType() == 2) {
                    if (chatEntity.getType() == 3) {
                        diff.add(new ServerAnswerEntity(chatEntity.getId(), chatEntity.getContent(), chatEntity.getCreateTime(), chatEntity.getUserType()));
                    }
                } else if (chatEntity.getUserType() == 3) {
                    if (chatEntity.getType() == 1) {
                        String[] strings = chatEntity.getContent().split("&");

                        if (strings.length >= 3) {
                            diff.add(new DefaultChatEntity(chatEntity.getId(), strings[0], strings[1], strings[2], chatEntity.getCreateTime()));
                        }
                    } else if (chatEntity.getType() == 2) {
                        diff.add(new CommonAnswerEntity(chatEntity.getId(), chatEntity.getContent(), chatEntity.getCreateTime()));
                    } else if (chatEntity.getType() == 8) {
                        //自动回答
                        diff.add(new AutoAnswerEntity(chatEntity.getId(), chatEntity.getContent(), chatEntity.getCreateTime(), chatEntity.getAppProblemReplyId()));
                    } else if (chatEntity.getType() == 7) {
                        diff.add(new RobotUnknowAnswerEntity(chatEntity.getId(), chatEntity.getContent(), chatEntity.getCreateTime()));
                    } else if (chatEntity.getType() == 6) {
                        diff.add(new StateChatEntity(chatEntity.getId(), chatEntity.getContent(), chatEntity.getCreateTime()));
                    } else if (chatEntity.getType() == 4) {
                        diff.add(new ServerAnswerEntity(chatEntity.getId(), chatEntity.getContent(), chatEntity.getCreateTime(), chatEntity.getUserType()));
                    } else if (chatEntity.getType() == 9) {
                        diff.add(new ServerAnswerEntity(chatEntity.getId(), chatEntity.getContent(), chatEntity.getCreateTime(), chatEntity.getUserType()));
                    } else if (chatEntity.getType() == 10) {
                        diff.add(new SearchAnswerEntity(chatEntity.getId(), chatEntity.getContent(), chatEntity.getCreateTime()));
                    }
                }
            } else if (chatEntity.getContentType() == 2) {
                // On this path any photo row not from userType 1 becomes a server photo.
                if (chatEntity.getUserType() == 1) {
                    diff.add(new UserChatPhotoEntity(chatEntity.getId(), chatEntity.getContent(), chatEntity.getCreateTime(), userAvatarUrl));
                } else {
                    diff.add(new ServerChatPhotoEntity(chatEntity.getId(), chatEntity.getContent(), chatEntity.getCreateTime(), chatEntity.getUserType()));
                }
            } else if (chatEntity.getContentType() == 3) {
                if (chatEntity.getUserType() == 1) {
                    diff.add(new UserChatVideoEntity(chatEntity.getId(), chatEntity.getContent(), chatEntity.getCreateTime(), userAvatarUrl));
                } else {
                    diff.add(new ServerChatVideoEntity(chatEntity.getId(), chatEntity.getContent(), chatEntity.getCreateTime(), chatEntity.getUserType()));
                }
            }

        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                List<Object> currentExist = new ArrayList<>(adapter.getData());
                // Prepending keeps chronological order: with 5 rows shown and 20 loaded, the new
                // list holds the 20 older rows first, then the 5.
                currentExist.addAll(0, diff);

                LogUtils2.logInfo("current dif size:" + currentExist.size());
                adapter.setDiffNewData(currentExist);
            }
        });

    }

    /**
     * Runs on the worker thread started by onActivityResult. Each item uses its real path, falling
     * back to its plain path. Videos are checked against limits and get a placeholder at once,
     * while image paths are joined into one "&"-separated string. messageType ends as the kind of
     * the last item processed and selects the image or video upload; -1 means nothing is uploaded.
     */
    private void sendPickedMedia(List<LocalMedia> medias) {
        List<File> files = new ArrayList<>();
        StringBuilder imageContent = new StringBuilder();
        int messageType = -1;
        for (int i = 0; i < medias.size(); i++) {

            String imagePath = medias.get(i).getRealPath();

            if (StringChecks.isEmpty(imagePath)) {
                imagePath = medias.get(i).getPath();
            }
            String mimeType = medias.get(i).getMimeType();

            long size = medias.get(i).getSize();
            long duration = medias.get(i).getDuration();

            LogUtils2.logInfo("current pic path:" + imagePath + " mimeType:" + mimeType + " size:" + size);
            if (mimeType.startsWith("video")) {
                // Limits are 52,428,800 bytes and 300,000 ms. A video over either one shows a
                // toast and ends the loop, so with the single-video picker messageType stays -1
                // and nothing is sent.
                if (size > 50 * 1024 * 1024 || duration > 5 * 60 * 1000) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastHelper.showShort("超过50M、5分钟以上视频暂不支持发送", MessageChatActivity.this);
                        }
                    });
                    break;
                }
                // The placeholder goes through the handler because this method runs off the main
                // thread; arg1 1 marks a video path.
                Message loadingMessage = handler.obtainMessage();
                loadingMessage.what = mediaMessage;
                loadingMessage.arg1 = 1;
                loadingMessage.obj = imagePath;

                handler.sendMessage(loadingMessage);

                files.add(new File(imagePath));
                messageType = 0;
            } else {
                if (!TextUtils.isEmpty(imagePath)) {
                    imageContent.append(imagePath);
                    // Separators are added by index, so three paths give "p1&p2&p3", which
                    // handleMessage splits back when arg1 is 0.
                    if (i < medias.size() - 1) {
                        imageContent.append("&");
                    }

                    files.add(new File(imagePath));
                }

                messageType = 1;
            }
        }


        // The pending poll is cancelled so it does not reload page one and drop the placeholders
        // during the upload; one placeholder message carries all image paths.
        if (messageType == 1) {
            //图片类型
            handler.removeMessages(pollMessage);
            Message loadingMessage = handler.obtainMessage();
            loadingMessage.what = mediaMessage;
            loadingMessage.arg1 = 0;
            loadingMessage.obj = imageContent.toString().trim();

            handler.sendMessage(loadingMessage);

            // Success joins the returned URLs with "&" and sends them as type 3, and that send's
            // success reschedules the poll. Failure resets to page one, whose reload clears the
            // placeholders when chatState is 0 or 1.
            uploadImages(files, new UploadCallback<List<String>>() {
                @Override
                public void onSuccess(List<String> data) {
                    StringBuilder imageList = new StringBuilder();
                    for (int i = 0; i < data.size(); i++) {
                        imageList.append(data.get(i));
                        if (i < data.size() - 1) {
                            imageList.append("&");
                        }
                    }
                    sendUserMessage(3, imageList.toString().trim());
                }

                @Override
                public void onFailure(String data) {
                    resetToLatestPage();
                }
            });
        } else if (messageType == 0) {
            //视频类型
            handler.removeMessages(pollMessage);
            // Only the first file is uploaded, which covers the one video the video picker allows;
            // success sends the returned URL as type 4.
            if (files.size() > 0) {
                uploadVideo(files.get(0), new UploadCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        LogUtils2.logInfo("current sendvideo:"+data);
                        sendUserMessage(4, data);
                    }

                    @Override
                    public void onFailure(String data) {
                        resetToLatestPage();
                    }
                });
            }
        }
    }

    /**
     * Chooses first-page or prepend handling from goToPage. A failed older page steps the page
     * counter back, and hasMore keeps its previous value.
     */
    private void loadChatPage(int goToPage) {
        RxHttp.postEncryptJson("api/customer/getUserChatList").add("page", goToPage).asEncryptPageResponse(ChatEntity.class)
                .to(RxLife.to(this))
                .subscribe(new Consumer<ApiEncryptPageResponse<ChatEntity>>() {
                    @Override
                    public void accept(ApiEncryptPageResponse<ChatEntity> list) throws Throwable {
                        LogUtils2.logInfo("current chats:" + list.getEncryptData().size());

                        // Page 1 replaces the list and any other page is prepended, so callers set
                        // page before requesting: the poll sets it to 1 and the top-of-list scroll
                        // increments it.
                        if (goToPage == 1) {
                            showFirstPage(list.getEncryptData());
                        } else {
                            appendPreviousPage(list.getEncryptData());
                        }
                        PageInfo pageInfo = list.getPageInfo();
                        // hasMore is taken from the response's page info after the rows have been
                        // handed to the main thread.
                        hasMore = PageUtils.hasMorePages(pageInfo, goToPage);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // Steps back only while page still equals the failed request, so a reset
                        // to 1 during a page 3 request leaves page at 1 instead of 0.
                        if (goToPage > 1 && page == goToPage) {
                            page--;
                        }
                    }
                });
    }

    /**
     * Used by the poll in chat state 2 instead of a reload. The count arrives as a string and is
     * parsed here; a positive count shows the hint only if chatState is still 2 when the response
     * arrives. Errors are ignored.
     */
    private void queryUnreadMsgCount() {
        RxHttp.postEncryptJson("api/customer/getNoReadCount").asEncryptResponse(MsgEntity.class)
                .to(RxLife.to(this))
                .subscribe(new Consumer<MsgEntity>() {
                    @Override
                    public void accept(MsgEntity list) throws Throwable {
                        LogUtils2.logInfo("current msg:" + list.getMsgCount() + " state:" + chatState);
                        if (Integer.parseInt(list.getMsgCount()) > 0) {
                            if (chatState == 2) {
                                showNewMsgHint();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                    }
                });
    }

    /**
     * The flag chooses images when true and video when false; both open the gallery with the
     * camera entry hidden. Images allow up to 3 with selection mode 2, video 1 with mode 1, and
     * request code 188 routes the result to onActivityResult.
     */
    private void openMediaPicker(boolean camera) {
        PictureSelector.create(this)
                .openGallery(camera ? SelectMimeType.ofImage() : SelectMimeType.ofVideo())
                .setImageEngine(GlideEngine.Companion.create())
                .isDisplayCamera(false)
                .setSelectionMode(camera ? 2 : 1)
                .setMaxSelectNum(camera ? 3 : 1)
                .forResult(188);
    }

    /**
     * Waits 200 ms and reads the item count when the task runs, not when it is posted, so rows
     * added in between are included; on an empty adapter the position is -1.
     */
    private void scrollToLatest() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                chatList.scrollToPosition(adapter.getItemCount() - 1);
            }
        }, 200);
    }

    /**
     * Only status 1 changes polling, restarting it 5 seconds later; autoListener passes 3, which
     * leaves the poll schedule as it is. Failures are ignored.
     */
    private void updateServiceStatus(int status, String problemId) {
        RxHttp.postEncryptJson("api/customer/upUserServiceStatus").add("type", status).add("appProblemReplyId", problemId).asEncryptResponse(String.class)
                .to(RxLife.to(this))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String list) throws Throwable {
                        if (status == 1) {
                            handler.removeMessages(pollMessage);
                            handler.sendEmptyMessageDelayed(pollMessage, 5000);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                    }
                });
    }

    /**
     * Hides the keyboard from the input field and then finishes; used by the title bar back action
     * registered in initViews.
     */
    private void exitChat() {
        SoftKeyboardHelper.hideKeyboard(inputEdit, this);

        finish();
    }

    /**
     * Called after a failed upload: paging returns to page one and the poll runs in 100 ms, which
     * reloads page one in chat states 0 and 1.
     */
    private void resetToLatestPage() {
        page = 1;
        handler.removeMessages(pollMessage);
        handler.sendEmptyMessageDelayed(pollMessage, 100);
    }

    /**
     * Bound to the main looper, so every branch runs on the UI thread, including work posted from
     * the media worker thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Clears pending polls first so repeated scheduling leaves a single loop. It then
            // reloads page one or checks the unread count according to chatState, and queues the
            // next poll in 10 seconds and a status check in 2 seconds.
            if (msg.what == pollMessage) {
                handler.removeMessages(pollMessage);
                if (chatState == 1 || chatState == 0) {
                    page = 1;
                    loadChatPage(page);
                    LogUtils2.logInfo("current state:" + chatState + " " + 1);
                } else if (chatState == 2) {
                    //check for new message
                    LogUtils2.logInfo("current state:" + chatState + " " + 2);
                    queryUnreadMsgCount();
                }
                handler.sendEmptyMessageDelayed(pollMessage, 10000);
                handler.sendEmptyMessageDelayed(checkMessage, 2000);
            } else if (msg.what == mediaMessage) {

                // Copies the current rows and appends placeholders: arg1 0 carries "&"-joined
                // image paths, split into one photo row each, and any other arg1 carries one video
                // path.
                List<Object> oldList = new ArrayList<>(adapter.getData());
                String imagePath = (String) msg.obj;
                if (msg.arg1 == 0) {
                    LogUtils2.logInfo("current imagePath:" + imagePath);
                    List<String> content = null;
                    // A path without "&" becomes a one-item list, while "p1&p2" yields two photo
                    // rows.
                    if (imagePath.contains("&")) {
                        content = Arrays.asList(imagePath.split("&"));
                    } else {
                        content = new ArrayList<>();
                        content.add(imagePath);
                    }

                    addPhotoEntities(content, oldList);
                } else {
                    oldList.add(new UserChatVideoEntity(0, imagePath, "local", userAvatarUrl));
                }

                // The diff keeps the existing rows and adds the placeholders at the end, then the
                // list scrolls to them.
                adapter.setDiffNewData(oldList);
                //添加数据
                scrollToLatest();
            } else if (msg.what == checkMessage) {
                queryServiceStatus();
            }
        }
    };

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_message_chat;
    }

    @Override
    protected void initData() {
        String feedbackContent = getIntent().getStringExtra("message_feedback_content");

        String urlStr = getIntent().getStringExtra("user_avatar_url");

        if (!TextUtils.isEmpty(urlStr)) {
            userAvatarUrl = urlStr;
        }
        // Without feedback text, paging starts at 1 and the first poll runs 100 ms after setup.
        if (TextUtils.isEmpty(feedbackContent)) {
            page = 1;
            handler.removeMessages(pollMessage);
            handler.sendEmptyMessageDelayed(pollMessage, 100);
            //立刻获取第一页数据
        } else {
            // Polling starts once this send completes, whether it succeeds or fails.
            sendUserMessage(5, feedbackContent);
        }
    }

    /**
     * Human-service request from a robot reply row: the poll is pushed 5 seconds out, then the
     * fixed text is sent as type 2, and that send's success moves the poll to 100 ms.
     */
    private RobotItemBinder.RobotAnswerListener robotListener = new RobotItemBinder.RobotAnswerListener() {
        @Override
        public void onServiceClick() {
            handler.removeMessages(pollMessage);
            handler.sendEmptyMessageDelayed(pollMessage, 5000);
            sendUserMessage(2, "人工服务");
        }
    };

    /**
     * onQuestionClick shows a toast and reports the problem id with status 3; onServiceClick
     * behaves like robotListener.
     */
    private AutoItemBinder.AutoAnswerListener autoListener = new AutoItemBinder.AutoAnswerListener() {
        @Override
        public void onQuestionClick(String problemId) {
            ToastHelper.showShort("感谢您的反馈！",MessageChatActivity.this);
            updateServiceStatus(3,problemId);
        }

        @Override
        public void onServiceClick() {
            handler.removeMessages(pollMessage);
            handler.sendEmptyMessageDelayed(pollMessage, 5000);
            sendUserMessage(2, "人工服务");
        }
    };

    /**
     * Shows the new-message hint 100 ms later through the handler. It stays visible until it is
     * tapped or the list is scrolled back to the bottom.
     */
    private void showNewMsgHint() {
        LogUtils2.logInfo("current msg show");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                newMsgView.setVisibility(View.VISIBLE);
            }
        }, 100);

    }

    /**
     * Only request code 188 with RESULT_OK is handled. The selection is passed to sendPickedMedia
     * on a new thread, and that method posts its UI work back through the handler and
     * runOnUiThread.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //上传文件
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 188) {
                //选择的媒体文件
                List<LocalMedia> medias = PictureSelector.obtainSelectorList(data);
                LogUtils2.logInfo("current pics:" + medias.size());
                if (medias != null && medias.size() > 0) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            sendPickedMedia(medias);

                        }
                    }).start();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_select) {
            showPickerDialog();
        } else if (v.getId() == R.id.btn_send) {
            // Empty input sends nothing. The text is trimmed for sending and the box is cleared at
            // once; a failed type 2 send puts it back in sendUserMessage.
            if (!TextUtils.isEmpty(inputEdit.getText())) {
                handler.removeMessages(pollMessage);
                handler.sendEmptyMessageDelayed(pollMessage, 5000);
                sendUserMessage(2, inputEdit.getText().toString().trim());
                inputEdit.setText("");
            }
        } else if (v.getId() == R.id.tv_new_msg) {
            // Tapping the hint switches polling back to page-one reloads, hides the hint and
            // triggers a reload in 100 ms.
            chatState = 1;
            if (newMsgView.getVisibility() == View.VISIBLE) {
                LogUtils2.logInfo("current msg gone");
                newMsgView.setVisibility(View.GONE);
            }
            handler.removeMessages(pollMessage);
            handler.sendEmptyMessageDelayed(pollMessage, 100);
        }
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Removes every pending poll, status check, placeholder message and delayed scroll so none
        // runs after destruction.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume restarts paging from page one; hasMore keeps its last value until the next
        // response.
        page = 1;
    }

    @Override
    protected void initViews() {
        // Read before the binders below because DefaultItemBinder takes it at construction.
        wxServer = getIntent().getStringExtra("user_wx_server");
        titleBar = (TitleBarChatView) findViewById(R.id.title_bar);
        selectButton = (ImageView) findViewById(R.id.iv_select);
        chatList = (RecyclerView) findViewById(R.id.rlv_chat_list);
        sendButton = (TextView) findViewById(R.id.btn_send);
        inputEdit = (EditText) findViewById(R.id.et_content);
        newMsgView = (TextView) findViewById(R.id.tv_new_msg);
        selectButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        newMsgView.setOnClickListener(this);
        titleBar.setTitleBarClickListener(new TitleBarChatView.TitleBarClickListener() {
            @Override
            public void onBackClick() {
                exitChat();
            }

            @Override
            public void onRightClick() {
            }
        });

        // Every entity class that the mapping and placeholder code builds is registered here with
        // its Differ, which setDiffNewData uses to compare rows.
        adapter.addItemBinder(StateChatEntity.class, new StateItemBinder(), new StateItemBinder.Differ());
        adapter.addItemBinder(DefaultChatEntity.class, new DefaultItemBinder(wxServer, new DefaultItemBinder.DefaultAnswerListener() {
            @Override
            public void onServiceClick() {
                BrowserXingActivity.launch(MessageChatActivity.this, wxServer, "联系微信客服");
            }
        }), new DefaultItemBinder.Differ());
        // Common-question rows send the tapped problem id as type 1. Search rows send the question
        // text as type 1 or ask for human service as type 2, without delaying the poll first.
        adapter.addItemBinder(CommonAnswerEntity.class, new CommonItemBinder(new CommonItemBinder.CommonAnswerListener() {
            @Override
            public void onQuestionClick(String problemId) {
                sendUserMessage(1, problemId);
            }
        }), new CommonItemBinder.Differ());
        adapter.addItemBinder(SearchAnswerEntity.class, new SearchItemBinder(new SearchItemBinder.SearchAnswerListener() {
            @Override
            public void onQuestionClick(String question) {
                sendUserMessage(1, question);
            }

            @Override
            public void onServiceClick() {
                sendUserMessage(2, "人工服务");
            }
        }), new SearchItemBinder.Differ());

        adapter.addItemBinder(AutoAnswerEntity.class, new AutoItemBinder(autoListener), new AutoItemBinder.Differ());
        adapter.addItemBinder(UserRequestEntity.class, new UserItemBinder(), new UserItemBinder.Differ());
        adapter.addItemBinder(RobotUnknowAnswerEntity.class, new RobotItemBinder(robotListener), new RobotItemBinder.Differ());
        adapter.addItemBinder(UserChatPhotoEntity.class, new UserPhotoItemBinder(this), new UserPhotoItemBinder.Differ());
        adapter.addItemBinder(ServerChatPhotoEntity.class, new ServerPhotoItemBinder(this), new ServerPhotoItemBinder.Differ());
        adapter.addItemBinder(UserChatVideoEntity.class, new UserVideoItemBinder(this), new UserVideoItemBinder.Differ());
        adapter.addItemBinder(ServerChatVideoEntity.class, new ServerVideoItemBinder(this), new ServerVideoItemBinder.Differ());
        adapter.addItemBinder(ServerAnswerEntity.class, new ServerItemBinder(), new ServerItemBinder.Differ());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        chatList.setLayoutManager(layoutManager);
        chatList.setAdapter(adapter);

        // Sets chatState from the scroll position: the top of the list loads an older page, a
        // position far from the bottom only watches the unread count, and the bottom reloads page
        // one.
        chatList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull @NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LogUtils2.logInfo("current change newState:" + newState);

                int lastItemPos = layoutManager.findLastVisibleItemPosition();
                int count = layoutManager.getItemCount();
                LogUtils2.logInfo("current check:" + (count - lastItemPos == 1) + "\t" + (newState == RecyclerView.SCROLL_STATE_IDLE) + " \t" + (scrollOffset > 0));
                // Top reached and idle: chat state 2 stops page-one reloads so the older rows are
                // not replaced, and the next page is requested only while hasMore is true.
                if (!chatList.canScrollVertically(-1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //到顶
                    chatState = 2;
                    if (hasMore) {
                        loadChatPage(++page);
                    } else {
                        ToastUtils2.showShort(MessageChatActivity.this, "没有更多记录");
                    }
                } else if (lastItemPos < count && count - lastItemPos > 6) {
                    //to check new msg
                    LogUtils2.logInfo("current to getmessage");
                    // More than six rows below the last visible one (e.g. 20 rows with row 12 last
                    // visible gives 8): polls switch to unread checks, so reloads do not scroll
                    // the view to the end.
                    chatState = 2;
                } else if (count - lastItemPos != 1 || newState != RecyclerView.SCROLL_STATE_IDLE || scrollOffset <= 0
                        || newMsgView.getVisibility() != View.VISIBLE) {
                    // Any case short of idle on the last row after a downward scroll with the hint
                    // visible only switches to page-one reloads.
                    LogUtils2.logInfo("current to refresh");

                    chatState = 1;
                } else {

                    // Idle on the last row (count minus last position is 1), last movement
                    // downward and hint visible: hides the hint and reloads page one in 100 ms.
                    LogUtils2.logInfo("current to refresh now" + (count - lastItemPos));
                    chatState = 1;

                    if (newMsgView.getVisibility() == View.VISIBLE) {
                        LogUtils2.logInfo("current msg gone");
                        newMsgView.setVisibility(View.GONE);
                    }
                    handler.removeMessages(pollMessage);
                    handler.sendEmptyMessageDelayed(pollMessage, 100);
                }
            }

            @Override
            public void onScrolled(@NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Keeps the last delta for the bottom check above; a negative delta, moving toward
                // older rows, hides the keyboard.
                scrollOffset = dy;
                if (scrollOffset < 0) {
                    SoftKeyboardHelper.hideKeyboard(inputEdit, activity);
                }
            }
        });
        SoftKeyboardHelper.attachListener(this, new SoftKeyboardHelper.OnSoftKeyBoardChangeListener() {
            @Override
            public void onKeyboardHidden(int height) {
                LogUtils2.logInfo("current keyBoardHide");
            }

            @Override
            public void onKeyboardShown(int height) {
                LogUtils2.logInfo("current keyBoardShow");

                // When the keyboard appears, the list scrolls to the newest row.
                scrollToLatest();
            }

        });
    }

    /**
     * Sets chatState to 0 before the request so the following polls reload page one. Success
     * resets page and polls in 100 ms. Failure polls in 100 ms only if no poll is pending, so an
     * existing schedule such as the 5-second delay from a send is kept.
     */
    private void sendUserMessage(int type, String content) {
        chatState = 0;
        RxHttp.postEncryptJson("api/customer/userSendMsg")
                .add("type", type)
                .add("content", content)
                .asEncryptResponse(String.class)
                .to(RxLife.to(this))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String temp) throws Throwable {
                        LogUtils2.logInfo("current send ok");

                        page = 1;
                        handler.removeMessages(pollMessage);
                        handler.sendEmptyMessageDelayed(pollMessage, 100);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        LogUtils2.logInfo("current send fa:" + throwable.getMessage());
                        if (!handler.hasMessages(pollMessage)) {
                            handler.sendEmptyMessageDelayed(pollMessage, 100);
                        }
                        // Only type 2 text is restored, and only into an empty box, so anything
                        // typed since is not overwritten.
                        if (type == 2) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (TextUtils.isEmpty(inputEdit.getText())) {
                                        inputEdit.setText(content);
                                    }
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Posts all files as multipart parts named imageFile and passes the returned URL array on as a
     * list; both callbacks are skipped when callback is null.
     */
    private void uploadImages(List<File> files, UploadCallback<List<String>> callback) {
        RxHttp.postForm("api/customer/getImageFileUrl")
                .addFiles("imageFile", files)
                .asResponse(String[].class)
                .to(RxLife.to(this))
                .subscribe(new Consumer<String[]>() {
                    @Override
                    public void accept(String[] temp) throws Throwable {
                        if (callback != null) {
                            LogUtils2.logInfo("current uplaodImage success:" + temp.length);
                            callback.onSuccess(Arrays.asList(temp));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        if (callback != null) {
                            LogUtils2.logInfo("current uplaodImage fa:" + throwable.getMessage());
                            callback.onFailure(throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * Posts one file as the videoFile part and passes the returned video URL to the callback.
     */
    private void uploadVideo(File files, UploadCallback<String> callback) {
        LogUtils2.logInfo("current filePath:" + files);
        RxHttp.postForm("api/customer/getVideoFileUrl")
                .addFile("videoFile", files)
                .asResponse(VideoFileEntity.class)
                .to(RxLife.to(this))
                .subscribe(new Consumer<VideoFileEntity>() {
                    @Override
                    public void accept(VideoFileEntity temp) throws Throwable {
                        if (callback != null) {
                            LogUtils2.logInfo("current uplaodVideo success:" + temp.getVideoFileUrl());
                            callback.onSuccess(temp.getVideoFileUrl());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        if (callback != null) {
                            LogUtils2.logInfo("current uplaodVideo fa:" + throwable.getMessage());
                            callback.onFailure(throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * photograph opens the image gallery and album_select the video gallery through
     * openMediaPicker; cancel only closes the dialog.
     */
    private void showPickerDialog() {
        if (selectDialog == null) {
            selectDialog = new ItemSelectDialog(MessageChatActivity.this, R.layout.dialog_photo_video_select, new int[]{R.id.photograph, R.id.album_select, R.id.cancel});
        }
        selectDialog.setOnCenterItemClickListener(new ItemSelectDialog.OnItemClickListener() {
            @Override
            public void onItemClick(ItemSelectDialog dialog, View view) {
                if (view.getId() == R.id.photograph || view.getId() == R.id.album_select) {
                    //拍照、从相册中选择媒体文件
                    boolean camera = view.getId() == R.id.photograph;
                    // Without the media permissions a confirm popup appears first. Confirming
                    // opens the picker and cancelling closes the selection dialog; the return
                    // skips the dismiss below, so the dialog stays open while the popup is up.
                    if (!com.hjq.permissions.XXPermissions.isGranted(MessageChatActivity.this, PermissionConstants.MEDIA_PERMISSIONS)) {
                        new com.lxj.xpopup.XPopup.Builder(MessageChatActivity.this)
                                .asConfirm(PermissionConstants.PERMISSION_DIALOG_TITLE, PermissionConstants.PERMISSION_DIALOG_CONTENT, new com.lxj.xpopup.interfaces.OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        openMediaPicker(camera);
                                    }
                                }, new OnCancelListener() {
                                    @Override
                                    public void onCancel() {
                                        selectDialog.dismiss();
                                    }
                                })
                                .show();
                        return;
                    }
                    openMediaPicker(camera);
                }
                selectDialog.dismiss();
            }
        });
        selectDialog.showWithGravity(Gravity.BOTTOM);
    }
}
