/*
 * Holds a status code, a message, a page-info string and a single course record, and every
 * accessor stores or returns its value as given, with no checks or conversion. The nested DataBean
 * carries the course fields plus a list of FilesBean entries and a list of picture strings, so a
 * caller reaches one file as getData().getFiles().get(i). All three classes implement
 * Serializable, so the whole tree can go through Java serialization as long as the list objects
 * put into it are serializable too. Nothing here sets defaults beyond Java's own: 0 for ints and
 * null for strings and lists.
 */
package com.daldero.chat.entity.courses;

import java.io.Serializable;
import java.util.List;

public class CourseDetailInfo implements Serializable {

    /**
     * A fresh instance reads code 0 until setCode runs, so callers cannot tell an unset code from
     * a stored 0.
     */
    private int code;
    private DataBean data;
    private String message;
    /**
     * Here pageInfo is a plain String, unlike the PageInfoBean object in CourseListInfo, so any
     * paging numbers in it must be parsed by the caller.
     */
    private String pageInfo;

    public int getCode() {
        return code;
    }

    /**
     * Returns null until setData is called, so a chain such as getData().getTitle() needs a null
     * check first.
     */
    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getPageInfo() {
        return pageInfo;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPageInfo(String pageInfo) {
        this.pageInfo = pageInfo;
    }

    /**
     * One course record. Counts, ids and price are ints, while discount and praise are Strings, so
     * arithmetic on those two needs parsing by the caller. isFree is an int rather than a boolean,
     * so callers compare it as a number.
     */
    public static class DataBean implements Serializable {

        private int courseCount;
        private String createdAt;
        private String discount;
        private String describes;
        private int id;
        /**
         * This fileType and the fileType on each FilesBean are independent fields, and setting one
         * leaves the others unchanged.
         */
        private int fileType;
        private String image;
        private String introduces;
        private int isFree;
        private String praise;
        private int price;
        private int priceId;
        private int studentCount;
        private String title;
        private String tutor;
        private String tutorLevel;
        private String tutorPic;
        private int viewCount;
        /**
         * Both lists are kept by reference. The setter stores the caller's list and the getter
         * hands back that same list, so an edit made through either side shows up in this bean.
         */
        private List<FilesBean> files;
        private List<String> introducePic;


        public int getCourseCount() {
            return courseCount;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getDiscount() {
            return discount;
        }

        public String getDescribes() {
            return describes;
        }

        public int getId() {
            return id;
        }

        public int getFileType() {
            return fileType;
        }

        public String getImage() {
            return image;
        }

        public String getIntroduces() {
            return introduces;
        }

        public int getIsFree() {
            return isFree;
        }

        public String getPraise() {
            return praise;
        }

        public int getPrice() {
            return price;
        }

        public int getPriceId() {
            return priceId;
        }

        public int getStudentCount() {
            return studentCount;
        }

        public String getTitle() {
            return title;
        }

        public String getTutor() {
            return tutor;
        }

        public String getTutorLevel() {
            return tutorLevel;
        }

        public String getTutorPic() {
            return tutorPic;
        }

        public int getViewCount() {
            return viewCount;
        }

        public List<FilesBean> getFiles() {
            return files;
        }

        public List<String> getIntroducePic() {
            return introducePic;
        }

        public void setCourseCount(int courseCount) {
            this.courseCount = courseCount;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public void setDescribes(String describes) {
            this.describes = describes;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setFileType(int fileType) {
            this.fileType = fileType;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setIntroduces(String introduces) {
            this.introduces = introduces;
        }

        public void setIsFree(int isFree) {
            this.isFree = isFree;
        }

        public void setPraise(String praise) {
            this.praise = praise;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setPriceId(int priceId) {
            this.priceId = priceId;
        }

        public void setStudentCount(int studentCount) {
            this.studentCount = studentCount;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTutor(String tutor) {
            this.tutor = tutor;
        }

        public void setTutorLevel(String tutorLevel) {
            this.tutorLevel = tutorLevel;
        }

        public void setTutorPic(String tutorPic) {
            this.tutorPic = tutorPic;
        }

        public void setViewCount(int viewCount) {
            this.viewCount = viewCount;
        }

        public void setFiles(List<FilesBean> files) {
            this.files = files;
        }

        public void setIntroducePic(List<String> introducePic) {
            this.introducePic = introducePic;
        }

        /**
         * One file entry of a course. Unlike CourseListInfo's FilesBean it also has isFree, so the
         * two nested classes share a simple name but are different types and cannot be swapped.
         */
        public static class FilesBean implements Serializable {
            private String name;
            private String filePath;
            private int fileType;
            private int isFree;
            private int isTry;

            public String getName() {
                return name;
            }

            public String getFilePath() {
                return filePath;
            }

            public int getFileType() {
                return fileType;
            }

            public int getIsFree() {
                return isFree;
            }

            public int getIsTry() {
                return isTry;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setFilePath(String filePath) {
                this.filePath = filePath;
            }

            public void setFileType(int fileType) {
                this.fileType = fileType;
            }

            public void setIsFree(int isFree) {
                this.isFree = isFree;
            }

            public void setIsTry(int isTry) {
                this.isTry = isTry;
            }


        }
    }
}
