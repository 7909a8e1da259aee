/*
 * Sets the picasso field of an AttachmentHolder from a Dagger Provider, asking the provider again
 * on each injectMembers call.
 */
package com.belmebex.android.Communications.holders;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttachmentHolder_MembersInjector implements MembersInjector<AttachmentHolder> {
  private final Provider<Picasso> picassoProvider;

  public AttachmentHolder_MembersInjector(Provider<Picasso> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<AttachmentHolder> create(Provider<Picasso> picassoProvider) {
    return new AttachmentHolder_MembersInjector(picassoProvider);
  }

  @Override
  public void injectMembers(AttachmentHolder instance) {
    injectPicasso(instance, picassoProvider.get());
  }

  /**
   * Writes the field directly, so AttachmentHolder.picasso must stay non-private and in this
   * package.
   */
  public static void injectPicasso(AttachmentHolder instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
