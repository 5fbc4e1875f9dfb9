/*
 * Row model for a list with three kinds of row told apart by type; each constructor fills only the
 * fields that one kind of row uses and leaves the rest null.
 */
package com.quabevo.storymer.bean;

import java.util.List;

public class CommonBean {
    public static int COMMON_HEADER = 1,COMMON_CONTENT = 2,COMMON_CONTENT_BOTTOM = 3;
    public CommonBean(){}
    public CommonBean(int type, String hint){
        this.type = type;
        this.descHint = hint;
    }
    public CommonBean(int type, List<KeyValueBean> list){
        this.type= type;
        this.list = list;
    }
    public CommonBean(int type,String name,String desc){
        this.type=type;
        this.name=name;
        this.desc=desc;
    }

    public String name;
    public String desc;
    public String descHint;
    public List<KeyValueBean> list;
    /**
     * Expected to hold one of the three constants above; the no-argument constructor leaves it 0,
     * which matches none of them.
     */
    public int type; // 标题头文件 1
}
