package com.belmebex.android.customView;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The type Image view adapter members injector.
 */
public final class ImageViewAdapter_MembersInjector implements MembersInjector<ImageViewAdapter> {

  /**
   * A new Picasso instance is taken from this provider on every injectMembers call.
   */
  private final Provider<Picasso> picassoProvider;

    /**
     * Instantiates a new Image view adapter members injector.
     *
     * @param picassoProvider the picasso provider
     */
    public ImageViewAdapter_MembersInjector(
      Provider<Picasso> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

    /**
     * Create members injector.
     *
     * @param picassoProvider the picasso provider
     * @return the members injector
     */
    public static MembersInjector<ImageViewAdapter> create(
      Provider<Picasso> picassoProvider) {
    return new ImageViewAdapter_MembersInjector(picassoProvider);
  }

    /**
     * Inject members.
     *
     * @param instance the instance
     */
    @Override
  public void injectMembers(ImageViewAdapter instance) {
    // Sets only the picasso field; the adapter's constructor arguments are not touched.
    injectPicasso(instance, picassoProvider.get());
  }

    /**
     * Inject picasso.
     *
     * @param instance the instance
     * @param picasso  the picasso
     */
    public static void injectPicasso(ImageViewAdapter instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
