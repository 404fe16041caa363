/*
 * Plain holder for a stored menu: the allHots string, the userrecipesId record id and the section
 * list. It reuses UploadMenuBean.ContentBean, so one content shape serves both upload and result.
 * Unlike its sibling beans, it is not Parcelable.
 */
package com.vellelin.diabetes.ui.diet.entity;

import java.util.List;

public class MenuResultBean {

    private String allHots;
    private String userrecipesId;
    private List<UploadMenuBean.ContentBean> contents;

    public String getAllHots() {
        return allHots;
    }

    public void setAllHots(String allHots) {
        this.allHots = allHots;
    }

    public String getUserrecipesId() {
        return userrecipesId;
    }

    public void setUserrecipesId(String userrecipesId) {
        this.userrecipesId = userrecipesId;
    }

    public List<UploadMenuBean.ContentBean> getContents() {
        return contents;
    }

    public void setContents(List<UploadMenuBean.ContentBean> contents) {
        this.contents = contents;
    }

}
