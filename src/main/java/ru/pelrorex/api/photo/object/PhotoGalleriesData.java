/*
 * Wraps an array of gallery entries that starts empty rather than null.
 */
package ru.pelrorex.api.photo.object;

public class PhotoGalleriesData {

    private PhotoGalleryData[] photogalleries = new PhotoGalleryData[0];

    public PhotoGalleryData[] getPhotogalleries() { return photogalleries; }
}
