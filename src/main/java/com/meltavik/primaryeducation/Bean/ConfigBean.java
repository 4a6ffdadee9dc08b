/*
 * Holds nine string settings, among them QR code, share, help, protocol and download entries, each
 * exposed through its own getter and setter with no checks or defaults.
 */
package com.meltavik.primaryeducation.Bean;

public class ConfigBean {

    /**
     * Every field starts null and stays null unless its setter runs; the accessor names keep the
     * underscores, as in getQR_code and getWx_nickname.
     */
    private String QR_code;
    private String share;
    private String automaticrenewal;
    private String evaluation;
    private String help;
    private String wx_nickname;
    private String secrecy_protocol;
    private String account_protocol;
    private String word_download;


    /**
     * Getters return the stored string as is; nothing replaces a null value.
     */
    public String getWord_download() {
        return word_download;
    }

    public void setWord_download(String word_download) {
        this.word_download = word_download;
    }

    public String getAccount_protocol() {
        return account_protocol;
    }

    public void setAccount_protocol(String account_protocol) {
        this.account_protocol = account_protocol;
    }

    public String getSecrecy_protocol() {
        return secrecy_protocol;
    }

    public void setSecrecy_protocol(String secrecy_protocol) {
        this.secrecy_protocol = secrecy_protocol;
    }

    public String getHelp() {
        return help;
    }

    public void setHelp(String help) {
        this.help = help;
    }

    public String getWx_nickname() {
        return wx_nickname;
    }

    public void setWx_nickname(String wx_nickname) {
        this.wx_nickname = wx_nickname;
    }

    public String getQR_code() {
        return QR_code;
    }

    public void setQR_code(String QR_code) {
        this.QR_code = QR_code;
    }

    public String getShare() {
        return share;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public String getAutomaticrenewal() {
        return automaticrenewal;
    }

    public void setAutomaticrenewal(String automaticrenewal) {
        this.automaticrenewal = automaticrenewal;
    }

    public String getEvaluation() {
        return evaluation;
    }

    public void setEvaluation(String evaluation) {
        this.evaluation = evaluation;
    }
}
