/*
 * Describes a category by ID, name, image name and description, with a link to a parent category.
 * Values are only stored and returned; nothing here validates them or derives one from another.
 */
package com.brivevo.uniquead.entity;

public class BECategory {

    private int CategoryID;
    private String CategoryName;
    private String ImageName;
    private String Description;
    /**
     * Holds the parent's name as text. It is set separately from ParentCategoryID, so nothing
     * keeps the two consistent.
     */
    private String ParentCategory;
    private int ParentCategoryID;

    public int getCategoryID() {
        return CategoryID;
    }

    public void setCategoryID(int categoryID) {
        CategoryID = categoryID;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    public String getImageName() {
        return ImageName;
    }

    public void setImageName(String imageName) {
        ImageName = imageName;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getParentCategory() {
        return ParentCategory;
    }

    public void setParentCategory(String parentCategory) {
        ParentCategory = parentCategory;
    }

    public int getParentCategoryID() {
        return ParentCategoryID;
    }

    public void setParentCategoryID(int parentCategoryID) {
        ParentCategoryID = parentCategoryID;
    }
}
