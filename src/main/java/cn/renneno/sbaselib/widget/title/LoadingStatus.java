package cn.renneno.sbaselib.widget.title;

/**
 * 内容显示状态
 */
public enum LoadingStatus {
    STATUS_LOADING, //显示加载
    STATUS_EMPTY, //显示空
    STATUS_ERROR, //显示错误
    STATUS_EMPTY_JUMP,//显示为空，但带跳转
    STATUS_EMPTY_SELF,//显示为空，使用自定义的view
    STATUS_LOADING_EMPTY,//均不显示
    STATUS_NONE, //啥都不显示
}
