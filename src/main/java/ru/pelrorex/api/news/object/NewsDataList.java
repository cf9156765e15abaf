/*
 * Wraps an array of news items that starts empty rather than null.
 */
package ru.pelrorex.api.news.object;

public class NewsDataList {

    private NewsData[] news = new NewsData[0];

    public NewsData[] getNews() { return news; }
}
