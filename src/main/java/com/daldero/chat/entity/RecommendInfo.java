package com.daldero.chat.entity;

import com.daldero.chat.entity.scenelib.SceneLibDetail;

/** Home recommendations (api/chat/listContent?isRecommend=1): the SceneLibDetail shape, whose DataBean and PageInfoBean it inherits. */
public class RecommendInfo extends SceneLibDetail {
}
