/*
 * Holds four public strings: terminal sn, model, image and bind time.
 */
package com.quabevo.storymer.bean;

public class TerminalSnBean {
    public String terminal_sn;
    public String terminal_model;
    public String terminal_img;
    public String bind_time;
}
