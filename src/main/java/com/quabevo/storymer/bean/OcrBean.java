/*
 * Holds two public strings, a bank card number and a file path.
 */
package com.quabevo.storymer.bean;

public class OcrBean {
    public String bank_card_number;
    public String file_path;
}
