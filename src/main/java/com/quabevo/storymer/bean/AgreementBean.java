/*
 * Plain holder for three name and path string pairs, with no logic or checks.
 */
package com.quabevo.storymer.bean;

public class AgreementBean {
    public String bank_card_name;
    public String bank_card_path;
    public String user_agreement_name;
    public String user_agreement_path;
    public String privacy_agreement_name;
    public String privacy_agreement_path;
}
