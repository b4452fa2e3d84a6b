package com.daldero.chat.entity;

import com.daldero.chat.entity.scenelib.SceneLibDetail;

/** Search results (api/chat/searchContent): the SceneLibDetail content items, whose DataBean (with AnswersBean) and PageInfoBean it inherits. */
public class SearchResultInfo extends SceneLibDetail {
}
