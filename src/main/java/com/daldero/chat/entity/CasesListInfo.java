package com.daldero.chat.entity;

import com.daldero.chat.entity.scenelib.SceneLibDetail;

/** Case list (api/chat/listContent): the same item and paging shape as SceneLibDetail, whose DataBean and PageInfoBean it inherits. */
public class CasesListInfo extends SceneLibDetail {
}
