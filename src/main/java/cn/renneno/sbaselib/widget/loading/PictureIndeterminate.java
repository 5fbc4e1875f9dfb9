/*
 * Single-method contract passing an implementer a float animation speed.
 */
package cn.renneno.sbaselib.widget.loading;

/**
 * 旋转图片 进度条
 */
public interface PictureIndeterminate {
    void setAnimationSpeed(float xSpeed);
}
