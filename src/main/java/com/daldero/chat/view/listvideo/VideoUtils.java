/*
 * Sizing helpers that compare a video's height-to-width ratio with that of its container. Both use
 * the same 1.6 threshold to treat a video as long. computeFitSize returns a size with the
 * container's ratio, and chooseScaleType picks FIT_CENTER for long videos and CENTER_CROP
 * otherwise.
 */
package com.daldero.chat.view.listvideo;

import android.util.Pair;

public class VideoUtils {

    public enum ScaleType {
        FIT_CENTER, CENTER_CROP
    }

    private static final float maxAspectRatio = 1.6f; // 视频与stage的高宽比之比达到这个值时，视为长视频

    /**
     * 按stage的高宽比计算视频surface的尺寸：通常保持视频的高度，
     * 当视频比stage更宽或是长视频时，保持视频的宽度
     *
     * @param videoSize 视频的原始尺寸
     * @param stageSize 要存放视频的stage的尺寸
     * @return 与stage高宽比相同的尺寸
     */
    public static Pair<Integer, Integer> computeFitSize(Pair<Integer, Integer> videoSize, Pair<Integer, Integer> stageSize) {
        int videoWidth = videoSize.first;
        int videoHeight = videoSize.second;
        int stageWidth = stageSize.first;
        int stageHeight = stageSize.second;

        // Both ratios are height over width. A zero width gives Infinity or NaN instead of an
        // exception.
        float videoRatio = (float) videoHeight / videoWidth;
        float stageRatio = (float) stageHeight / stageWidth;

        // Example: video 1080x1920 in a 720x1280 stage gives a quotient of 1.0, so the height is
        // kept and the size is (1080, 1920). A video of 400x1200 gives 3.0/1.78=1.69, so the width
        // is kept and the size is (400, 711).
        if (videoRatio >= stageRatio && videoRatio / stageRatio < maxAspectRatio) { // 保持视频的高度，宽度按stage的高宽比计算
            return new Pair<>((int) (videoHeight / stageRatio), videoHeight);
        } else { // 保持视频的宽度，高度按stage的高宽比计算
            return new Pair<>(videoWidth, (int) (videoWidth * stageRatio));
        }
    }


    /**
     * 根据视频的尺寸和要放置视频的view的尺寸，选择合适的ScaleType
     * 对于长视频，且view的长宽比小于视频的长宽比的情况
     * 直接将centerCrop改为fitCenter.
     *
     * @param videoSize 视频本身的尺寸
     * @param visualSize 放置这个视频的view的尺寸
     * @return 不同的ScaleType
     */
    public static ScaleType chooseScaleType(Pair<Integer, Integer> videoSize, Pair<Integer, Integer> visualSize) {
        int videoWidth = videoSize.first;
        int videoHeight = videoSize.second;
        int visualWidth = visualSize.first;
        int visualHeight = visualSize.second;

        float videoRatio = (float) videoHeight / videoWidth;
        float visualRatio = (float) visualHeight / visualWidth;

        // Example: a video ratio of 3.0 in a square view gives 3.0, so FIT_CENTER is chosen. A
        // video ratio of 1.5 gives CENTER_CROP.
        return (videoRatio / visualRatio >= maxAspectRatio) ? ScaleType.FIT_CENTER : ScaleType.CENTER_CROP;
    }
}
