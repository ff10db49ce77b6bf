package app.util;

/**
 * Which image to load: the thumbnail or the original.
 */
public enum ImageSize {
    Thumbnail, // 缩略图
    Origin; // 原图

    ImageSize() {
    }
}
