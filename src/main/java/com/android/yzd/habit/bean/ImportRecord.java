/*
 * Data holder for one bill import. It keeps a nullable id, the source the import came from, its
 * creation time as text and its import count. Both constructors, the getters and the setters only
 * store and return values, with no checks.
 */
package com.android.yzd.habit.bean;

/**
 * 一次账单导入
 */
public class ImportRecord {

    /**
     * Boxed, so it can be null before the record has an id.
     */
    private Long id;
    private String comeFrom;//WECHAT、ALIPAY、QUANZI、VALSAVAN
    private String createTime;
    /**
     * Defaults to 0 under the no-argument constructor.
     */
    private int importCount;

    public ImportRecord(Long id, String comeFrom, String createTime, int importCount) {
        this.id = id;
        this.comeFrom = comeFrom;
        this.createTime = createTime;
        this.importCount = importCount;
    }

    public ImportRecord() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getComeFrom() {
        return comeFrom;
    }

    public void setComeFrom(String comeFrom) {
        this.comeFrom = comeFrom;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getImportCount() {
        return importCount;
    }

    public void setImportCount(int importCount) {
        this.importCount = importCount;
    }
}
