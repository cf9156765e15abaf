/*
 * Materials reply holding NewsData items; it starts as an empty array, so a missing field gives
 * none.
 */
package ru.pelrorex.api.material.object;

import ru.pelrorex.api.news.object.NewsData;

public class MaterialDataList {

    private NewsData[] materials = new NewsData[0];

    public NewsData[] getMaterials() { return materials; }
}
