/*
 * Holds the unit list of the download screen: each unit has a name and its test papers, and each
 * paper has an id, a name and a file path.
 */
package com.meltavik.primaryeducation.mathmodels.mathdownloadmodel.bean;

import java.util.List;

/**
 * Decrypted data of the answer to /math/get_test_paper_unit_list/, parsed by Gson: field names are
 * the JSON keys.
 */
public class MathDownloadBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * Null when the key is absent, which MathDownloadAdapter treats as a unit with no rows.
         */
        private List<TestPaperListBean> test_paper_list;
        private String name;

        public List<TestPaperListBean> getTest_paper_list() {
            return test_paper_list;
        }

        public String getName() {
            return name;
        }

        public static class TestPaperListBean {
            private int id;
            private String file_path;
            private String name;

            public int getId() {
                return id;
            }

            public String getFile_path() {
                return file_path;
            }

            public String getName() {
                return name;
            }
        }
    }
}
