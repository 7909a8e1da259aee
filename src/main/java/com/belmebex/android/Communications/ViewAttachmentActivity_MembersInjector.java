/*
 * Assigns a Picasso instance to the picasso field of a ViewAttachmentActivity. The provider stored
 * by the constructor or create is asked for a value on each injectMembers call. The static
 * injectPicasso sets an instance already in hand directly.
 */
package com.belmebex.android.Communications;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewAttachmentActivity_MembersInjector implements MembersInjector<ViewAttachmentActivity> {
  private final Provider<Picasso> picassoProvider;

  public ViewAttachmentActivity_MembersInjector(Provider<Picasso> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<ViewAttachmentActivity> create(Provider<Picasso> picassoProvider) {
    return new ViewAttachmentActivity_MembersInjector(picassoProvider);
  }

  @Override
  public void injectMembers(ViewAttachmentActivity instance) {
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectPicasso(ViewAttachmentActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
