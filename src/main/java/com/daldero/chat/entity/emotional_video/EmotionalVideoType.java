package com.daldero.chat.entity.emotional_video;

import com.daldero.chat.entity.CasesCategory;

/** The video categories: the same listCategory answer as the cases' categories. */
public class EmotionalVideoType extends CasesCategory {
}
