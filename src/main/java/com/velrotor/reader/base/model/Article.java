/*
 * A plain holder of article fields, all public, mutable and null by default.
 */
package com.velrotor.reader.base.model;

public class Article {
    public Catalog catalog;
    public String title;
    public String refID;
    public String customer;
    public String catalogNumber;
    public String externalId;
}
