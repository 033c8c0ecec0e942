import java.util.ArrayList;

/**
 * Creates the rooms of the team facility from a list of names and descriptions, filling them with
 * their items, puzzles and allowed perks, and connects them into a map.
 */
public class CreateRoom
{
    /**
     * One CreateItem is reused for every room; it keeps no state between calls.
     */
    private CreateItem ci =  new CreateItem();
    
    /**
     * Rows 0-5 are the room numbers accepted by createRoom, and the create methods read their own
     * row by that number.
     */
    private final String[][] nameDescs = {{"meeting room",
                                          "This is your main room of work; a room where you can 'operate' your laptop to buy/replace your staff "
                                        + "and instantly go to any other room by saying 'go to y' where y is the room name"},
                                          {"gym",
                                          "This is a room where you can make your driver healthier, although some of this equipment does some a little... sketchy."},
                                          {"simulator",
                                          "This room is designed to test the entire team's race skills. The massive £300k sophisticated simulator bought last year stands intimidatingly in the center" },
                                          {"training room",
                                          "It's a small room with a couple neat gizmos to challenge your driver's skill. Some of the machines here are almost arcade-y" },                                       
                                          {"discussion room",
                                          "A nice quiet room for studying all things racing, it has a number of high end computers fit for all your gami- uh I mean racing needs" },
                                          {"cafeteria",
                                          "Fairly self explanatory, here 'food' is served to your staff. At least it's edible most of the time!"}};
    /**
     * Constructor for objects of class CreateRoom
     */
    public CreateRoom(){

    
    }

    
    /**
     * Create an array list of the rooms connected such that a player can move around the team
     */
    public ArrayList<Room> createMap(Team team){
        // Every call builds new rooms, items and puzzles, so two maps never share objects.
        ArrayList<Room> rooms = new ArrayList<>();
        
        Room m = createMeeting(team);
        Room g = createGym(team);
        Room s = createSimulator(team);
        Room t = createTraining(team);
        Room d = createDiscussion(team);
        Room c = createCafeteria(team);
        Room telep = new Room("teleporter");

        
        // Exits are one-way: each setter links only from the room it is called on, so a two-way
        // passage needs a matching call on the other room. The cafeteria sits in the middle, with
        // the training room north, discussion room east, meeting room south and gym west. The
        // meeting room reaches the discussion room going east and is reached from it going south.
        m.setNorth(c);
        m.setEast(d);
        
        g.setEast(c);
        // the teleporter is reachable from the gym but is not part of the returned room list
        g.setWest(telep);
        
        // This is the simulator's only exit. The simulator itself is reached only through the
        // training room's west exit.
        s.setEast(t);
        
        t.setWest(s);
        t.setSouth(c);
        
        d.setWest(c);
        d.setSouth(m);
        
        c.setNorth(t);
        c.setEast(d);
        c.setSouth(m);
        c.setWest(g);
        
        
        // List order matches nameDescs rows 0-5 and the createRoom numbers, with the meeting room
        // at index 0.
        rooms.add(m);
        rooms.add(g);
        rooms.add(s);
        rooms.add(t);
        rooms.add(d);
        rooms.add(c);
        
        return rooms;
    }
    
    
    /**
     * Creates a room of the given number
     * @param num the number associated with the desired room, options are listed in the nameDescs array
     * @param t the team that will be attatched to this room
     * @return the room created from the list
     */
    public Room createRoom(int num, Team t)  
    { 
    
        // Any number outside 0-5 gives a bare Room named "room", with no description, team, items
        // or puzzles, instead of an error.
        switch(num)  
        { 
            case 0:      
                return createMeeting(t);
                
            case 1:      
                return createGym(t);
                
            case 2:      
                return createSimulator(t);
                
            case 3:      
                return createTraining(t);
                
            case 4:      
                return createDiscussion(t);
                
            case 5:      
                return createCafeteria(t);
                
            default:      
                return new Room("room");      
        }  
    }
    
    /**
     * Create the desired room, setting all required data at the correct location.
     * @param t the team to be referenced in the room object
     * @return the created room
     */
    public Room createMeeting(Team t){
        // This is the only room built as a MeetingRoom. It gets items, but no puzzles and no
        // allowed perk list.
        Room room = new MeetingRoom(nameDescs[0][0]);
        room.setDescription(nameDescs[0][1]);
        room.setTeam(t);

        ArrayList<Item> items = new ArrayList<>();
        items.add(ci.createItem(0));
        items.add(ci.createItem(1));
        items.add(ci.createItem(2));
        room.setItems(items);

        return room;
    }
    
    /**
     * Create the desired room, setting all required data at the correct location.
     * @param t the team to be referenced in the room object
     * @return the created room
     */
    public Room createGym(Team t){
        Room room = new Room(nameDescs[1][0]);
        room.setDescription(nameDescs[1][1]);
        room.setTeam(t);

        ArrayList<Puzzle> puzzles = new ArrayList<>();
        puzzles.add(new GymPuzzle(t));
        room.setPuzzles(puzzles);

        ArrayList<Item> items = new ArrayList<>();
        items.add(ci.createItem(5));
        items.add(ci.createItem(6));
        items.add(ci.createItem(7));
        room.setItems(items);
        
        // Perk types 0-2 are the three puzzle perk rows in CreatePerk.
        ArrayList<Integer> types = new ArrayList<>();
        types.add(0);
        types.add(1);
        types.add(2);
        room.setAllowedPerks(types);

        return room;
    }

    /**
     * Create the desired room, setting all required data at the correct location.
     * @param t the team to be referenced in the room object
     * @return the created room
     */
    public Room createSimulator(Team t){
        Room room = new Room(nameDescs[2][0]);
        room.setDescription(nameDescs[2][1]);
        room.setTeam(t);

        ArrayList<Puzzle> puzzles = new ArrayList<>();
        puzzles.add(new SimulatorPuzzle(t));
        room.setPuzzles(puzzles);

        ArrayList<Item> items = new ArrayList<>();
        items.add(ci.createItem(3));
        items.add(ci.createItem(4));
        room.setItems(items);

        ArrayList<Integer> types = new ArrayList<>();
        types.add(0);
        types.add(1);
        types.add(2);
        room.setAllowedPerks(types);

        return room;
    }

    /**
     * Create the desired room, setting all required data at the correct location.
     * @param t the team to be referenced in the room object
     * @return the created room
     */
    public Room createTraining(Team t){
        Room room = new Room(nameDescs[3][0]);
        room.setDescription(nameDescs[3][1]);
        room.setTeam(t);

        ArrayList<Puzzle> puzzles = new ArrayList<>();
        // This room holds two puzzles, stored in the order they are added.
        puzzles.add(new PitstopPuzzle(t));
        puzzles.add(new RaceStartPuzzle(t));
        room.setPuzzles(puzzles);

        ArrayList<Item> items = new ArrayList<>();
        items.add(ci.createItem(13));
        items.add(ci.createItem(14));
        room.setItems(items);
        
        ArrayList<Integer> types = new ArrayList<>();
        types.add(0);
        types.add(1);
        types.add(2);
        room.setAllowedPerks(types);

        return room;
    }
    
    /**
     * Create the desired room, setting all required data at the correct location.
     * @param t the team to be referenced in the room object
     * @return the created room
     */
    public Room createDiscussion(Team t){
        Room room = new Room(nameDescs[4][0]);
        room.setDescription(nameDescs[4][1]);
        room.setTeam(t);

        ArrayList<Puzzle> puzzles = new ArrayList<>();
        puzzles.add(new TrackStatsPuzzle(t));
        puzzles.add(new TrackLayoutPuzzle(t));
        room.setPuzzles(puzzles);

        ArrayList<Item> items = new ArrayList<>();
        items.add(ci.createItem(10));
        items.add(ci.createItem(11));
        items.add(ci.createItem(12));
        room.setItems(items);

        ArrayList<Integer> types = new ArrayList<>();
        types.add(0);
        types.add(1);
        types.add(2);
        room.setAllowedPerks(types);

        return room;
    }
    
    /**
     * Create the desired room, setting all required data at the correct location.
     * @param t the team to be referenced in the room object
     * @return the created room 
     */
    public Room createCafeteria(Team t){
        Room room = new Room(nameDescs[5][0]);
        room.setDescription(nameDescs[5][1]);
        room.setTeam(t);

        ArrayList<Puzzle> puzzles = new ArrayList<>();
        puzzles.add(new CafeteriaPuzzle(t));
        room.setPuzzles(puzzles);

        ArrayList<Item> items = new ArrayList<>();
        items.add(ci.createItem(8));
        items.add(ci.createItem(9));
        room.setItems(items);

        ArrayList<Integer> types = new ArrayList<>();
        types.add(0);
        types.add(1);
        types.add(2);
        room.setAllowedPerks(types);

        return room;
    }
}
