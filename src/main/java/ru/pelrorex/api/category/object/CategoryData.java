/*
 * Immutable category that holds only a name, fixed when it is constructed.
 */
package ru.pelrorex.api.category.object;

public class CategoryData {

    private final String name;

    public CategoryData(String name) {
        this.name = name;
    }

    public String getName() { return name; }
}
