/*
 * Plain holder that Jackson fills from an article message's JSON, mapping the capitalised keys
 * Title, Desc, ImgLink and TextLink onto the public fields.
 */
package com.ixvoro.android.discovery.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One entry of the Articles list of an article message.
 */
public class Article {

    @JsonProperty("Title")
    public String title;

    @JsonProperty("Desc")
    public String desc;

    @JsonProperty("ImgLink")
    public String imgLink;

    @JsonProperty("TextLink")
    public String textLink;
}
