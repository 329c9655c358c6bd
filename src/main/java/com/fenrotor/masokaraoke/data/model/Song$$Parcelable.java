/*
 * Lets a Song travel in an Android Parcel through Parceler. CREATOR and writeToParcel delegate to
 * the static read and write. An IdentityCollection numbers instances, so a Song met twice in one
 * parcel is written once and read back as the same object. read must consume the fields in exactly
 * the order write emits them.
 */
package com.fenrotor.masokaraoke.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Song$$Parcelable
    implements Parcelable, ParcelWrapper<Song>
{

  private Song song;
  public static final Parcelable.Creator<Song$$Parcelable> CREATOR = new Parcelable.Creator<Song$$Parcelable>() {

    @Override
    public Song$$Parcelable createFromParcel(Parcel in) {
      // Each top-level unparcel starts with a fresh identity map.
      return new Song$$Parcelable(Song$$Parcelable.read(in, new IdentityCollection()));
    }

    @Override
    public Song$$Parcelable[] newArray(int size) {
      return new Song$$Parcelable[size];
    }

  };

  public Song$$Parcelable(Song song) {
    this.song = song;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(song, parcel, flags, new IdentityCollection());
  }

  public static void write(Song song, Parcel parcel, int flags, IdentityCollection identityMap) {
    // -1 means this instance has not been written yet; otherwise only its earlier id is written,
    // as a back-reference.
    int identity = identityMap.getKey(song);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // The new id comes before the fields so that read can register the instance before reading
      // them.
      parcel.writeInt(identityMap.put(song));
      parcel.writeString(song.author);
      parcel.writeString(song.description);
      parcel.writeString(song.language);
      parcel.writeInt(song.musicianId);
      parcel.writeString(song.musicianSlug);
      parcel.writeString(song.number);
      parcel.writeString(song.vol);
      parcel.writeString(song.lyric);
      parcel.writeString(song.machine);
      parcel.writeString(song.name);
      parcel.writeInt(song.visited);
      parcel.writeString(song.slug);
      // The boolean travels as an int, 1 for true and 0 for false, and is decoded by readInt() ==
      // 1.
      parcel.writeInt(song.isFavorite ? 1 : 0);
      parcel.writeLong(song.timestamp);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public Song getParcel() {
    return song;
  }

  public static Song read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A known id is either a finished instance, which is returned as is, or a reserved slot still
    // under construction, which signals a reference cycle.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Song) identityMap.get(identity);
    }
    // Reserving a slot first marks this instance as under construction for the loop check above.
    int index = identityMap.reserve();
    Song song = new Song();
    identityMap.put(index, song);
    song.author = parcel.readString();
    song.description = parcel.readString();
    song.language = parcel.readString();
    song.musicianId = parcel.readInt();
    song.musicianSlug = parcel.readString();
    song.number = parcel.readString();
    song.vol = parcel.readString();
    song.lyric = parcel.readString();
    song.machine = parcel.readString();
    song.name = parcel.readString();
    song.visited = parcel.readInt();
    song.slug = parcel.readString();
    song.isFavorite = parcel.readInt() == 1;
    song.timestamp = parcel.readLong();
    // Also registers the song under the id read from the parcel, which later back-references look
    // up.
    identityMap.put(identity, song);
    return song;
  }

}
