package cn.renneno.sbaselib.widget.title;

/**
 * 常用的Title
 */
public enum ComStatus {
    //传统模式
    TRADITION,
    //带右边
    IPHONE,
    //默认
    DEFAULT
}
