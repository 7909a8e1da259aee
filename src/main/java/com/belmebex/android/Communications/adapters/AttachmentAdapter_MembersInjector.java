/*
 * Sets AttachmentAdapter's package-visible picasso field from a Provider of Picasso. create builds
 * the injector, and injectMembers asks the provider for a value on each call and assigns it
 * through injectPicasso.
 */
package com.belmebex.android.Communications.adapters;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttachmentAdapter_MembersInjector implements MembersInjector<AttachmentAdapter> {
  private final Provider<Picasso> picassoProvider;

  public AttachmentAdapter_MembersInjector(Provider<Picasso> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<AttachmentAdapter> create(Provider<Picasso> picassoProvider) {
    return new AttachmentAdapter_MembersInjector(picassoProvider);
  }

  @Override
  public void injectMembers(AttachmentAdapter instance) {
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectPicasso(AttachmentAdapter instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
