package com.daldero.chat.entity;

import com.daldero.chat.entity.emotional_video.VideoDetail;

/** Case detail (api/chat/viewContent): the same data.content shape as VideoDetail, whose DataBean it inherits. */
public class CasesDetail extends VideoDetail {
}
