import java.util.ArrayList;
import java.util.Random;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

/*
A room is a room that a player would be in
A room can contain items, perks, puzzles, and characters
*/
public class Room {
  private PrintNice P = new PrintNice();
  private Scanner reader = new Scanner(System.in);
  private String name;
  private String description;
  private final String[] connectives = {"and","or"};
  private final String[] directions = {"north","east","south","west"};
  private ArrayList<Perk> perks = new ArrayList<>();
  private CreatePerk perkCreater = new CreatePerk();
  private ArrayList<Integer> allowedPerks = new ArrayList<>();
  private ArrayList<Item> items = new ArrayList<>();
  private ArrayList<Puzzle> puzzles = new ArrayList<>();
  private ArrayList<Character> characters = new ArrayList<>();
  private Team team;
  private Room northExit;
  private Room southExit;
  private Room eastExit;
  private Room westExit;
  private Room previous;
  //constructor
  public Room(String name){
    // The description stays "description" until setDescription is called.
    this.description="description";
    this.name = name;
  }
  //enters the room and shows its information
  public void enter(){
    // The character list is rebuilt first so the count shown by impHelpMessage reflects who is
    // here now.
    this.checkCharacters();
    output("You've entered the " + name);
    output(description);
    output(" ");
    impHelpMessage();
  }
  //provides a help message
  public void helpMessage(){
    output("You can choose to 'look for items' to see what's around the place");
    output("You can 'look for perks' to see if there are some perks");
    output("Feel free to 'use' any applicable perks here!");
    output("'look for people' to see if anyone is around");
    output("You can 'skip' to racing if you'd like");
    output("You can also 'quit' the entire game :(");
  }//helpmessage
  //provides a message for the most important actions
  public void impHelpMessage(){
    if (puzzles.size() > 0){
      // Guarded by size > 0 because puzzleSentence needs at least one puzzle; index 1 picks "or".
      output("You can 'try' " + puzzleSentence(1));
    }//if
    // directionSentence needs at least one exit to be set.
    output("You can also 'go' " + directionSentence());
    if (previous != null){
      output("You can also just go 'back' to "+ previous.getName());
    }//if
    if (characters.size() > 0){
      if (characters.size() > 1){
        output("There are " + characters.size() + " people in the room!");
      }//if
      else {
        output("There is other 1 person in the room");
      }//else
    }//if
  }
  public String getName(){
    return name;
  }
  public void setName(String n){
    name = n;
  }
  public String getDescription(){
    return description;
  }
  public void setDescription(String d){
    description = d;
  }
  public void setTeam(Team t){
    team = t;
  }
  public Team getTeam(){
    return team;
  }
  public ArrayList<Perk> getPerks(){
    return perks;
  }
  public Perk getPerk(int num){
    return perks.get(num);
  }
  public void addPerk(Perk p){
    //only add perks that are allowed (and have the correct type)
    boolean allowed = false;
    // Perks whose type is not in allowedPerks are silently dropped; with no allowed types nothing
    // is added. Duplicates are kept.
    for (int type: allowedPerks){
      if (type == p.getType()){
        allowed = true;
        break;
      }//if
    }//for
    if (allowed){
      perks.add(p);
    }//if
  }//addPerk
  public void setPerks(Perk[] pks){
    // Replaces the whole list, filtering each perk through addPerk.
    perks = new ArrayList<>();
    for (Perk p : pks){
      addPerk(p);
    }//for
  }//setPerks
  public void removePerk(int num){
    perks.remove(num);
  }//removePerk
  public void generatePerks(){
    Random random = new Random();
    Perk perk;
    perks = new ArrayList<>();
    // Between 0 and 3 perks are created.
    int number = random.nextInt(4);
    for (int i = 0; i<number; i++){
      //4 is for puzzle type perks
      int type = random.nextInt(5);
      if (type != 4){
        perk = perkCreater.randomTeamPerk(team);
      }//if
      //otherwise type would be 4
      else {
        Puzzle p = new Puzzle(team);
        int percent, minFor2, minFor3;
        minFor3 = 90;
        minFor2 = 70;
        // percent 90-99 (10%) passes 2, 70-89 (20%) passes 1, and 0-69 (70%) passes 0.
        percent = random.nextInt(100);
        if (percent >= minFor3){
          perk = perkCreater.createPerk(p,2);
        }//if
        else if (percent >= minFor2){
          perk = perkCreater.createPerk(p,1);
        }//else if
        else {
          perk = perkCreater.createPerk(p,0);
        }//else
      }//else
      //now set the mulitplier for the perk
      int percent, minFor2, minFor3;
      minFor3 = 95;
      minFor2 = 85;
      // percent 95-99 (5%) sets weight 3, 85-94 (10%) sets 2, and the remaining 85% set 1.
      percent = random.nextInt(100);
      if (percent >= minFor3){
        perk.setWeight(3,1);
      }//if
      else {
        if (percent >= minFor2){
          perk.setWeight(2,1);
        }//if
        else {
          perk.setWeight(1,1);
        }//else
      }//else
      //finally add the perk to the perks in the room
      perks.add(perk);
    }//for
  }//generate
  public void lookForPerks(){
    int i;
    for (i=0; i<perks.size(); i++){
      output("There is a " + perks.get(i).getName() + "("+ perks.get(i).getWeight() +") perk which " + perks.get(i).getDescription());
    }//for
    // After the loop i equals perks.size(), so 0 means the room has none.
    if (i == 0){
      output("Unfortunately there's none around");
    }//if
    else {
      output(" ");
      output("Format: perkName(multiplier)");
      output("To pickup a specific perk, say 'pick up x', where x is the name of the perk");
    }//else
  }//brackets
  public void usePerkHelp(){
    output("To use a specific perk, say 'use perk x' where x is the number of the perk from your inventory");
  }//usePerk
  public ArrayList<Integer> getAllowedPerks(){
    return allowedPerks;
  }//getPerks
  public void setAllowedPerks(ArrayList<Integer> ap){
    allowedPerks = ap;
  }//setPerks
  public boolean isAllowed(Perk p){
    //if a perk is of allowed type
    for (int i=0; i<allowedPerks.size(); i++){
      if (p.getType() == allowedPerks.get(i)){
        return true;
      }//if
    }//for
    return false;
  }//boolean
  public boolean usePerk(Command command){
    if (!command.hasSecondWord()){
      //if a command only contains use
      usePerkHelp();
      return false;
    }//if
    String sw = command.getSecondWord();
    if (sw.equals("perk")){
      //if it contains "perk" then we can look for the next word
      if (command.hasThirdWord()){
        String tw = command.getThirdWord();
        //the perk should be an int
        try {
          // The number indexes the team's inventory; non-numeric input falls to the help message
          // after the catch.
          int newInt= Integer.parseInt(tw);
          Perk perk = team.getPerk(newInt);
          //make sure a perk by that index exists (not nulL)
          if (perk != null){
            //teamperks can be used anywhere
            if (perk instanceof TeamPerk){
              team.usePerk(newInt);
              output("Perk used! Check stats updates");
              return true;
            }//if
            //if the perk is for a puzzle
            else if (perk instanceof PuzzlePerk && isAllowed(perk)){
              output("Choose (by number) the index of the challenge to use this perk on");
              output("You can choose " + puzzleSentence(1));
              String line = readline();
              //make sure the user inputs valid puzzle
              while (getPuzzleString2Num(line) == null){
                output("please pick a valid puzzle");
                line = readline();
              }//while
              ((PuzzlePerk)perk).setPuzzle(getPuzzleString2Num(line));
              team.usePerk(newInt);
              output("succesfully used perk on challenge");
              return true;
            }//else if
            else {
              output("You can't use this perk here :(");
              return false;
            }//else
          }//if
          else {
            output("perk doesn't exist!");
            return false;
          }//else
        }//try
        catch(NumberFormatException e){
        }//catch
      }//if
      // Reached when the third word is missing or not a number.
      usePerkHelp();
      return false;
    }//if
    else {
      output("Not sure which perk you'd like to use");
      return false;
    }//else
  }//usePerk();
  public void addAllowedPerk(int t){
    allowedPerks.add(t);
  }//addAllowed
  public ArrayList<Item> getItems(){
    return items;
  }
  public Item getItem(int num){
    return items.get(num);
  }
  public void setItems(ArrayList<Item> i){
    items = i;
  }
  public void removeItem(int num){
    items.remove(num);
  }
  public void addItem(Item i){
    items.add(i);
  }
  public void lookForItems(){
    for (int i =0; i<items.size(); i++ ){
      output("There is " + items.get(i).getName() + " [" + i + "]");
    }
    output("Format: item name [index]");
    output("To select a specific item, say 'pick up x', where x is the index of the item");
  }
  public void pickUp(Command command){
    if (!command.hasSecondWord()){
      output("please specify what you want to pick up");
      return;
    }//if
    String sw = command.getSecondWord();
    if (sw.equals("up") && command.hasThirdWord()){
      String tw = command.getThirdWord();
      //first check if its an item
      try {
        int newInt= Integer.parseInt(tw);
        // An out-of-range or negative index falls through to the "not sure" message.
        for (int i =0; i<items.size(); i++ ){
          if (newInt == i){
            output("You picked up " + items.get(i).getName());
            output(items.get(i).getDesc());
            output(" ");
            return;
          }//if
        }//for
      }//try
      catch(NumberFormatException e){
        // Only the lowercased perk name is compared, so the typed name must be lowercase.
        for (int j =0; j<perks.size(); j++ ){
          if (tw.equals(perks.get(j).getName().toLowerCase())){
            boolean pickedUp = team.addPerk(perks.get(j));
            if (pickedUp){
              output("Perk added to inventory");
              // Removing by j is fine because the method returns straight away.
              perks.remove(j);
            }//if
            else {
              output("The perk is too heavy to fit in your inventory!");
            }//else
            output(" ");
            return;
          }//if
        }//for
      }//catch
    }//if
    output("Not entirely sure what you're trying to pick up...");
    output(" ");
  }//pickup
  public ArrayList<Puzzle> getPuzzles(){
    return puzzles;
  }//get
  public Puzzle getPuzzle(int num){
    // Any out-of-range index, negative included, gives null instead of an exception.
    try {
      Puzzle p = puzzles.get(num);
      return p;
    }//try
    catch (IndexOutOfBoundsException e){
      return null;
    }//catch
  }//get
  /**
   * Gives null both for text that is not a number and for an index with no puzzle.
   */
  public Puzzle getPuzzleString2Num(String num){
    try {
      int newInt= Integer.parseInt(num);
      return getPuzzle(newInt);
    }//if
    catch (NumberFormatException e){
      return null;
    }//catch
  }//get
  public void setPuzzles(ArrayList<Puzzle> p){
    puzzles = p;
  }//setPuz
  public void addPuzzle(Puzzle p){
    puzzles.add(p);
  }//addPuz
  public void resetPuzzleUses(){
    for (Puzzle p: puzzles){
      p.resetUses();
    }//for
  }//resetUse
  //return a formatted sentence for the puzzles
  public String puzzleSentence(int num){
    // Needs at least one puzzle, since the last entry is read with no bounds check. For puzzles A,
    // B, C and num 1: "the A challenge [0], the B challenge [1], or the C challenge [2]"; a single
    // puzzle gives just "the A challenge [0]".
    String message = "";
    int i = 0;
    while (i<puzzles.size()-1){
      message+="the " + puzzles.get(i).getName() + " challenge [" + i + "], ";
      i++;
      //format
      if (i == puzzles.size()-1){
        message += connectives[num] + " ";
      }//if
    }//while
    message+="the " + puzzles.get(i).getName() + " challenge [" + i + "]";
    return message;
  }//sentence
  public boolean tryPuzzle(Command command){
    Puzzle nextPuzzle = null;
    if (!command.hasSecondWord()){
      output("You should 'try x', where x is a specific challenge name or the index of the challenge");
      if (puzzles.size() > 0){
        output("There's " + puzzleSentence(0));
      }//if
      return false;
    }//if
    String sw = command.getSecondWord();
    //first try see if its an integer
    try {
      int newInt= Integer.parseInt(sw);
      //find a puzzle with the correct number
      for (int l =0; l<puzzles.size() && nextPuzzle == null; l++ ){
        if (newInt == l){
          nextPuzzle = puzzles.get(l);
        }//if
      }//for
    }//try
    catch (NumberFormatException e){
      for (int i = 0; nextPuzzle == null && i<puzzles.size(); i++){
        //if the puzzle string is the same as a puzzle name
        if (sw.equals(puzzles.get(i).getName().toLowerCase())){
          nextPuzzle = puzzles.get(i);
        }//if
      }
      //also check the rest of the line if there is one
      if (nextPuzzle == null && command.hasThirdWord()){
        // Joins the second word and the rest of the line, e.g. "race" and "start" make
        // "race start", which matches "Race start".
        String name = sw + " " + command.getThirdWord();
        for (int k = 0; nextPuzzle == null && k<puzzles.size(); k++){
          //if the puzzle string is the same as a puzzle name
          if (name.equals(puzzles.get(k).getName().toLowerCase())){
            nextPuzzle = puzzles.get(k);
          }//if
        }
      }//if
    }//catch
    if (nextPuzzle==null){
      output("Whatever challenge you're looking for, it's not in this room");
      return false;
    }//if
    return nextPuzzle.run();
  }//try
  //collects the team's characters that are currently in this room
  public void checkCharacters(){
    // Rebuilt on every call so characters who have moved elsewhere drop out.
    characters = new ArrayList<>();
    Driver d = team.getDriver();
    Staff st = team.getStaff();
    Sponsor sp = team.getSponsor();
    ifInRoomAdd(d);
    ifInRoomAdd(st);
    ifInRoomAdd(sp);
  }
  public void ifInRoomAdd(Character c){
    //add a character if in the room
    if (isInRoom(c)){
      characters.add(c);
    }
  }
  /**
   * This is an identity check: the character must point at this exact Room object.
   */
  public boolean isInRoom(Character c){
    //return if in room
    return c.getCurrentRoom() == this;
  }
  public ArrayList<Character> getCharacters(){
    return characters;
  }
  public void speak(Command command){
    if (!command.hasSecondWord()){
      output("speak? speak what?");
      return;
    }//if
    String sw = command.getSecondWord();
    if (sw.equals("to")){
      if (command.hasThirdWord()){
        String tw = command.getThirdWord();
        //should display the final message and who its from
        String message = null;
        Character c = null;
        // The character must also be in this room; otherwise message stays null and the "isn't in
        // the room" line is shown.
        if (tw.equals("driver") && isInRoom(team.getDriver())){
          message = team.getDriver().response();
          c = team.getDriver();
        }//if
        else if (tw.equals("staff") && isInRoom(team.getStaff())){
          message = team.getStaff().response();
          c = team.getStaff();
        }//else if
        else if (tw.equals("sponsor") && isInRoom(team.getSponsor())){
          message = team.getSponsor().response();
          c = team.getSponsor();
        }//else
        if (message == null){
          output("That person isn't in the room!");
        }//if
        else {
          output(c.getName() + " says '" + message + "'");
        }//else
        return;
      }//if
      //if they miss out third word just go to lookforpeople
      lookForPeople();
      return;
    }//if
    output("Not entirely sure who you want to speak to");
  }//speak
  public void lookForPeople(){
    int i;
    // Lists the characters as last gathered by checkCharacters, which runs on enter.
    for (i=0; i<characters.size(); i++){
      //we use the role instead of the type because more human like
      output(characters.get(i).getRole() + ": " + characters.get(i).getName() + " is in the room");
    }//for
    if (i == 0){
      output("Unfortunately there's no one around");
    }//if
    else {
      output("To speak to a specific person, say 'speak to y' (where y can be driver, staff or sponsor)");
    }//else
  }//brackets
  public void lookFor(Command command){
    if (!command.hasSecondWord()){
      output("Not sure what you're trying to look for...");
      return;
    }//if
    String sw = command.getSecondWord();
    if (sw.equals("for")){
      if (command.hasThirdWord()){
        String tw = command.getThirdWord();
        if (tw.equals("items")){
          lookForItems();
          return;
        }//if
        else if (tw.equals("perks")){
          lookForPerks();
          return;
        }//else if
        else if (tw.equals("people")){
          lookForPeople();
          return;
        }
        else if (tw.equals("puzzles") || tw.equals("challenges")){
          output("Use the try command instead");
          return;
        }
      }//if
    }//if
    output("You should try 'look for x' where x can be people, perks, or items");
    return;
  }//lookFor
  public void setExits(Room north, Room east, Room south, Room west){
    setNorth(north);
    setEast(east);
    setWest(west);
    setSouth(south);
  }//exits
  public void setNorth(Room n){
    northExit = n;
  }//setnorth
  public Room getNorth(){
    return northExit;
  }//getter
  public void setEast(Room e){
    eastExit = e;
  }//sete
  public Room getEast(){
    return eastExit;
  }//getter
  public void setSouth(Room s){
    southExit = s;
  }
  public Room getSouth(){
    return southExit;
  }
  public void setWest(Room w){
    westExit = w;
  }
  public Room getWest(){
    return westExit;
  }
  public Room getPrevRoom(){
    return previous;
  }
  public void setPrevRoom(Room r){
    previous = r;
  }
  //make the directions into a formatted string
  public String directionSentence(){
    String message = "";
    if (northExit!=null){
      message+=directions[0] + ", ";
    }//if
    if (eastExit!=null){
      message+=directions[1] + ", ";
    }//if
    if (southExit!=null){
      message+=directions[2] + ", ";
    }//if
    if (westExit!=null){
      message+=directions[3] + ", ";
    }//if
    // Drops the trailing ", ", e.g. "north, south, " becomes "north, south". With no exits set,
    // substring(0, -2) throws.
    int len = message.length();
    message = message.substring(0,len-2);
    return message;
  }//formatted sentence
  //Returns an appropriate room based on an integer
  //if there is no room in that direction then null is returned
  public Room pickDirection(int num){
    // 0 to 3 follow the order of the directions array; any other number gives null.
    switch (num){
      case 0: return getNorth();
      case 1: return getEast();
      case 2: return getSouth();
      case 3: return getWest();
    }//switch
    return null;
  }//direction
  //Returns an appropriate room based on a string
  //if there is no room in that direction then null is returned
  public Room pickDirection(String cardinal){
    // The match is case-sensitive, so "North" gives null; a null string makes the switch throw
    // NullPointerException.
    switch (cardinal){
      case "north": return getNorth();
      case "east": return getEast();
      case "south": return getSouth();
      case "west": return getWest();
    }//switch
    return null;
  }//direction
  //outputs a message nicely
  public void output(String o){
    P.print(o);
  }//output
  //pauses the program for n seconds
  public void wait(int n){
    try {
      TimeUnit.SECONDS.sleep(n);
    }//try
    catch (InterruptedException ie){
      //interruption just ends the pause
    }//catch
  }//wait
  public void printNBlankLines(int num){
    for (int i =0; i<num; i++){
      output(" ");
    }//for
  }//printNBlank
  //reads a line from user
  public String readline(){
    return reader.nextLine();
  }
}//class
