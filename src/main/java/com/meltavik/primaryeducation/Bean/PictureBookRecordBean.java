package com.meltavik.primaryeducation.Bean;

import com.meltavik.primaryeducation.Bean.PictureBookHomeBean.ListBean.PictureBookListBean;
import java.util.List;

/**
 * Decrypted data of the answer to /english/get_user_read_picture_book/, parsed by Gson: field
 * names are the JSON keys.
 */
public class PictureBookRecordBean {
    private List<PictureBookListBean> list;

    public List<PictureBookListBean> getList() {
        return list;
    }
}
