/*
 * Plain pair of a category's display name and its slug.
 */
package com.fenrotor.masokaraoke.data.model;

/**
 * CategoryModel
 */
public class Category {

    public String name;

    public String slug;

    public Category(String name, String slug) {
        this.name = name;
        this.slug = slug;
    }
}
