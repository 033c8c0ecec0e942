/*
 * Holds a fixed list of 15 race names and hands them out by index, at random, or as a list of
 * distinct random picks.
 */
import java.util.ArrayList;
import java.util.Random;

public class Tracks {
  private final String[] tracks = {"French GP", "Spanish GP", "British GP", "German GP", "Belgian GP", "USA GP", "Canadian GP", "Mexican GP", "South African GP",
                             "Chinese GP", "Bahrain GP", "Brazillian GP", "Japanese GP", "Malaysian GP", "Australian GP"};

  public Tracks() {

  }

  public String getTrack(int num) { //returns null when out of bounds
    try {
      return tracks[num];
    }catch(ArrayIndexOutOfBoundsException e){
      return null;
    }
  }

  public String getRandomTrack() {
    Random random = new Random();
    int index = random.nextInt(tracks.length);
    return getTrack(index);
  }

  public ArrayList<String> getNRandomTracks(int num) { //capped at the number of tracks available
    ArrayList<String> newTracks = new ArrayList<String>();
    boolean match;
    String t;
    // Draws again until it gets a name not yet picked; capping the count at the array length keeps
    // an unpicked name always available, and a count of 0 or less returns an empty list.
    for (int i = 0; i < num && i < tracks.length; i++) {
      t = "";
      match = true;
      while(match){
        t = getRandomTrack();
        match = newTracks.contains(t);
      }
      newTracks.add(t);
    }
    return newTracks;
  }

  public ArrayList<String> shuffleTracks(){
    // Asking for every track yields all 15 in random order.
    return getNRandomTracks(tracks.length);
  }
}
