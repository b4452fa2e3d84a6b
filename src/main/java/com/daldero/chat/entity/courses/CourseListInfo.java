/*
 * Holds one page of course records: a status code, a message, a PageInfoBean with paging counters
 * and a list of DataBean entries, each reached through plain accessors with no checks. Each
 * DataBean carries summary fields for one course, a showForView flag and its own FilesBean list.
 * The paging counters and the data list are set separately, so nothing keeps getCurrentSize()
 * equal to getData().size() or derives totalPages from the other counters. All classes implement
 * Serializable, so a whole page can go through Java serialization when the lists put into it are
 * serializable too.
 */
package com.daldero.chat.entity.courses;

import java.io.Serializable;
import java.util.List;

public class CourseListInfo implements Serializable {

    private int code;
    private String message;
    /**
     * Here pageInfo is an object, not the plain string used by the detail classes, and it stays
     * null until setPageInfo is called.
     */
    private PageInfoBean pageInfo;
    /**
     * The list is held by reference. setData does not copy it, so later changes to the caller's
     * list show up here, and getData returns null until it is set.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPageInfo(PageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Five int counters with no checks between them. For example, setting pageSize to 10 and
     * totalSize to 25 leaves totalPages at whatever was stored, 0 if never set, rather than the 3
     * that would follow from the other two.
     */
    public static class PageInfoBean implements Serializable {

        private int currentPage;
        private int currentSize;
        private int pageSize;
        private int totalPages;
        private int totalSize;

        public int getCurrentPage() {
            return currentPage;
        }

        public int getCurrentSize() {
            return currentSize;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public int getTotalSize() {
            return totalSize;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public void setCurrentSize(int currentSize) {
            this.currentSize = currentSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        public void setTotalSize(int totalSize) {
            this.totalSize = totalSize;
        }
    }

    /**
     * One course in a list page. It has the same course fields as CourseDetailInfo.DataBean except
     * fileType, priceId and tutorPic, and adds a boolean showForView. Ints and Strings are stored
     * exactly as passed in.
     */
    public static class DataBean implements Serializable {

        private int studentCount;
        private int id;
        private String describes;
        private int price;
        private String image;
        private int viewCount;
        private String title;
        private int courseCount;
        private String createdAt;
        private String tutor;
        private String praise;
        private String introduces;
        private String tutorLevel;
        private int isFree;
        private String discount;
        /**
         * A primitive boolean, so a new DataBean reads false here until setShowForView(true) is
         * called.
         */
        private boolean showForView;
        private List<FilesBean> files;
        private List<String> introducePic;

        public int getStudentCount() {
            return studentCount;
        }

        public int getId() {
            return id;
        }

        public String getDescribes() {
            return describes;
        }

        public int getPrice() {
            return price;
        }

        public String getImage() {
            return image;
        }

        public int getViewCount() {
            return viewCount;
        }

        public String getTitle() {
            return title;
        }

        public int getCourseCount() {
            return courseCount;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getTutor() {
            return tutor;
        }

        public String getPraise() {
            return praise;
        }

        public String getIntroduces() {
            return introduces;
        }

        public String getTutorLevel() {
            return tutorLevel;
        }

        public int getIsFree() {
            return isFree;
        }

        public String getDiscount() {
            return discount;
        }

        /**
         * The getter uses the is- prefix, so tools that map JavaBeans properties by accessor name
         * see a boolean property called showForView.
         */
        public boolean isShowForView() {
            return showForView;
        }

        public List<FilesBean> getFiles() {
            return files;
        }

        public List<String> getIntroducePic() {
            return introducePic;
        }

        public void setStudentCount(int studentCount) {
            this.studentCount = studentCount;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setDescribes(String describes) {
            this.describes = describes;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setViewCount(int viewCount) {
            this.viewCount = viewCount;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setCourseCount(int courseCount) {
            this.courseCount = courseCount;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setTutor(String tutor) {
            this.tutor = tutor;
        }

        public void setPraise(String praise) {
            this.praise = praise;
        }

        public void setIntroduces(String introduces) {
            this.introduces = introduces;
        }

        public void setTutorLevel(String tutorLevel) {
            this.tutorLevel = tutorLevel;
        }

        public void setIsFree(int isFree) {
            this.isFree = isFree;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public void setShowForView(boolean showForView) {
            this.showForView = showForView;
        }

        public void setFiles(List<FilesBean> files) {
            this.files = files;
        }

        public void setIntroducePic(List<String> introducePic) {
            this.introducePic = introducePic;
        }

        /**
         * One file entry holding a name, path, type and isTry. It has no isFree, so copying
         * entries over from CourseDetailInfo's FilesBean cannot bring that field along.
         */
        public static class FilesBean implements Serializable {

            private String name;
            private String filePath;
            private int fileType;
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

            public void setIsTry(int isTry) {
                this.isTry = isTry;
            }
        }
    }


}
