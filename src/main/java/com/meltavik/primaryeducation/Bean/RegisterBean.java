/*
 * Carries the user profile returned by the account endpoints: token, uid, name, avatar, phone,
 * grade text and gradeId, level, a click_to_read flag, and an optional commodity with its name,
 * cover, subject and publishing. Every field is read-only.
 */
package com.meltavik.primaryeducation.Bean;

/**
 * Decrypted data of the answer to /automatic/, /banding_phone/, /edit_avatar/, /edit_me/, /login/,
 * /registered/, /tourist_login/, parsed by Gson: field names are the JSON keys.
 */
public class RegisterBean {
    /**
     * One class serves all seven endpoints, so any key an answer leaves out keeps its default:
     * null for text and commodity, 0 for numbers, false for click_to_read.
     */
    private String token;
    private String grade;
    private String name;
    private String avatar;
    /**
     * gradeId is camelCase, unlike the fields around it, and the JSON key must match it exactly.
     */
    private int gradeId;
    private CommodityBean commodity;
    private int uid;
    private int level;
    private String phone;
    private boolean click_to_read;

    public String getToken() {
        return token;
    }

    public String getGrade() {
        return grade;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getGradeId() {
        return gradeId;
    }

    public CommodityBean getCommodity() {
        return commodity;
    }

    public int getUid() {
        return uid;
    }

    public int getLevel() {
        return level;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isClick_to_read() {
        return click_to_read;
    }

    public static class CommodityBean {
        private int id;
        private String name;
        private String cover;
        private String subject;
        private String publishing;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCover() {
            return cover;
        }

        public String getSubject() {
            return subject;
        }

        public String getPublishing() {
            return publishing;
        }
    }
}
