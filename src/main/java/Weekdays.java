import java.util.ArrayList;
import java.util.EmptyStackException;
import java.util.Random;
import java.util.Scanner;
import java.util.Stack;
import java.util.concurrent.TimeUnit;

/**
    *This class runs the weekday part of the game, where the player moves between rooms and does activities
    *to improve the team before the weekend.
 */

public class Weekdays
{
    private Weekend weekend;

    //these are all objects that are necessary to run the game
    private Parser parser = new Parser();
    private AllCommands allcommands = new AllCommands();
    private PrintNice P = new PrintNice();
    private Scanner reader = new Scanner(System.in);
    private CreateRoom roomCreater = new CreateRoom();
    private ArrayList<Room> allRooms = new ArrayList<Room> ();  //ArrayList to store all the rooms that make up the dungeon
    /**
     * The top of this stack is the room the player came from; 'back' pops it, and each successful
     * 'go' pushes the room being left.
     */
    private Stack<Room> visitedRooms = new Stack<Room>();     //stack to hold ever visited room throughout the game

    /**
     * Must be a valid index into allRooms. Index 0 is the start room: the team starts there, and
     * 'go to' and 'operate' only work from it.
     */
    private int currentRoomIndex;      //index for the ArrayList allRooms, used to find the room the user is in
    private Team team;          //the player's team

    private int actsDone = 0;
    private int maxActs = 5;
    private boolean wantQuit = false;


    public void setRooms(ArrayList<Room> rooms)
    {
        allRooms = rooms;
    }

    public ArrayList<Room> getRooms()
    {
        return allRooms;
    }

    public void setIndex(int num)
    {
        currentRoomIndex = num;
    }

    public int getIndex()
    {
        return currentRoomIndex;
    }

    public void setTeam(Team t)
    {
        team = t;
    }

    public Team getTeam()
    {
        return team;
    }

    /**
     * Needs a team and at least one room. Driver, staff and sponsor all start in room 0, whatever
     * currentRoomIndex is.
     */
    public void initialisePositions()
    {
        Room initial = allRooms.get(0);

        Driver d = team.getDriver();
        Staff st = team.getStaff();
        Sponsor sp = team.getSponsor();

        d.setCurrentRoom(initial);
        st.setCurrentRoom(initial);
        sp.setCurrentRoom(initial);
    }

    public void moveCharacters()
    {
        team.getDriver().moveRoom();
        team.getStaff().moveRoom();
        team.getSponsor().moveRoom();
    }

    /**
     * The current room is read before the characters move, so enter() runs on the room at
     * currentRoomIndex when this is called.
     */
    public void enteringRoom()
    {
        Room currentRoom = allRooms.get(currentRoomIndex);

        moveCharacters();

        currentRoom.enter();      //tells current room it has been entered
    }

    public void generateAllPerks()
    {
        for(int i=0;i<allRooms.size();i++)
        {
            allRooms.get(i).generatePerks();
        }
    }

    public void resetAllUses()
    {
        for(Room r : allRooms)
        {
            r.resetPuzzleUses();
        }
    }

    /**
     * Returns true only when the player quits; false means all activities were used and the
     * weekend should follow.
     */
    public boolean justEntered()
    {
        initialisePositions();

        // Acts and the quit flag are reset at the start of every week, so nothing carries over
        // from the last one.
        actsDone = 0;
        wantQuit = false;
        enteringRoom();  //enters the current room at the start of the weekdays
        generateAllPerks();
        // Uses are reset after perks are generated. The next line casts room 0 to MeetingRoom, so
        // the first room must be one or a ClassCastException is thrown.
        resetAllUses();

        ((MeetingRoom) allRooms.get(0)).generateAll(new int[]{3,3},0.1);

        // Only a successful try, use or operate adds an act, while skip jumps straight to maxActs;
        // look, pick, speak and the other commands are free.
        while(!wantQuit && actsDone < maxActs)
        {
            wantQuit = performAct();
        }

        if (wantQuit)
        {
            return true;
        }

        output("It's time for the weekend!");
        output(" ");

        return false;
    }

    /**
        *Main work of the class, gets command, records and prints any error messages, calls work functions and checks if user wants to quit
        *@return                    returns boolean true or false depending on if user wants to quit
     */

    public boolean performAct()
    {
        Command command = parser.getCommand();

        output(" ");
        return processCommand(command);
    }

    /**
     * Quit returns doQuit's answer directly. Every other command returns wantQuit, which is false
     * while the weekday loop runs.
     */
    public boolean processCommand(Command command)
    {
        // Read once before dispatch, so handlers get the room the command was typed in; goRoom
        // pushes this same room onto the history.
        Room currentRoom = allRooms.get(currentRoomIndex);

        if(command.isUnknown())
        {
            output("I don't know what you mean...");
            return false;
        }

        String commandWord = command.getCommandWord();

        if (commandWord.equals("help"))
        {
            getHelp(command, currentRoom);
        }
        else if (commandWord.equals("go"))
        {
            goRoom(command, currentRoom);
        }
        else if (commandWord.equals("back"))
        {
            goBack(command, currentRoom);
        }
        else if (commandWord.equals("quit"))
        {
            return doQuit(command);
        }
        else if (commandWord.equals("try"))
        {
            doTry(command, currentRoom);
        }
        else if (commandWord.equals("look"))
        {
            doLook(command, currentRoom);
        }
        else if (commandWord.equals("pick"))
        {
            doPick(command, currentRoom);
        }
        else if (commandWord.equals("use"))
        {
            doUse(command, currentRoom);
        }
        else if (commandWord.equals("drop"))
        {
            doDrop(command);
        }
        else if (commandWord.equals("speak"))
        {
            doSpeak(command, currentRoom);
        }
        else if (commandWord.equals("operate"))
        {
            doOperate(command, currentRoom);
        }
        else if (commandWord.equals("stats"))
        {
            doStats(command);
        }
        else if(commandWord.equals("skip"))
        {
            doSkip(command);
        }
        else
        {
            output("You're trying to use a command that isn't available here!");
            output(" ");
        }

        return wantQuit;
    }

    /*
        *Player can ask for help about the weekday and the room they are in,
        *and can then choose to see all commands
     */
    private void getHelp(Command command, Room currentRoom)
    {
        //this block of code will be run if the user entered more than one word (i.e. help when they should say just help)
        if(command.hasSecondWord())
        {
            output("Help what? just say 'help'");
            return;
        }
        //otherwise it will run this block
        else
        {
            output(" ");
            // Example: with maxActs 5 and actsDone 2 this reports 3 activities left.
            output("You are currently on a weekday and have " + (maxActs - actsDone) + " activities left to do, use this time to improve team stats");
            output(" ");
            output("You are standing in the " + currentRoom.getName());
            output(currentRoom.getDescription());
            output(" ");

            // Room-specific help is only shown while the team is still new.
            if(team.checkIfNew())
            {
                currentRoom.helpMessage();
            }

            //rest of the code for when the user wants to display all commands they can use
            output("need more help? Y/N");

            // Anything other than y or Y skips the command list.
            String line = readline().toLowerCase();

            if (line.equals("y"))
            {
                moreHelp();
            }
        }
    }

    /**
        *Prints all available commands using the AllCommands object
     */
    private void moreHelp()
    {
        allcommands.printCommands();
    }


    /**
        *Takes the command object and the current room and confirms if the direction specified by the user is a valid command.
        *If the user says go to (i.e. go to any room directly, bypassing previous and next rooms, only allowed from the first room) the ArrayList
        *allRooms is searched until the corresponding element is found and that room is entered
        *@param command             user entered command, which will be read only and used to verify errors in the user entered commands
        *@param currentRoom         Room objects containing the nextRoom and prevRoom components
     */
    private void goRoom(Command command, Room currentRoom)
    {
        if(!command.hasSecondWord())
        {
            output("Go where?");
            return;
        }

        String direction = command.getSecondWord();
        Room nextRoom = null;

        // 'go to <name>' jumps straight to any room, but only from room 0, and it needs a third
        // word.
        if (direction.equals("to"))
        {
            if(currentRoomIndex != 0)
            {
                output("You can only go to specific rooms if you are in the " + allRooms.get(0).getName());
                return;
            }
            if(!command.hasThirdWord())
            {
                output("Go where?");
                return;
            }
            String place = command.getThirdWord();


            // Picks any index, room 0 included. If the pick is itself named teleporter, the check
            // below rolls once more.
            if(place.equals("teleporter"))
            {
                //copy paste teleporter code
                output("You enter a strangely dark room, so dark you can't even see your hands in front of you");
                output("You suddenly appear in a completely different room... perfectly normal I guess?");
                output(" ");

                Random random = new Random();
                currentRoomIndex = random.nextInt(allRooms.size());
                nextRoom = allRooms.get(currentRoomIndex);
            }
            else
            {

                // Name match is exact and case-sensitive; the loop stops at the first room with
                // that name.
                for(int i=0;i<allRooms.size() && nextRoom == null;i++)
                {
                    if (allRooms.get(i).getName().equals(place))
                    {
                        nextRoom = allRooms.get(i);
                    }
                }
            }
        }
        else
        {
            // A direction the room does not offer leaves nextRoom null, which is reported below.
            nextRoom = currentRoom.pickDirection(direction);
        }


        if(nextRoom == null)
        {
            output("Not entirely sure where you want to go. If you are trying to go back, just say 'back'");
        }
        else
        {
            // Walking into a room named teleporter sends the player to a random room instead of
            // that room.
            if(nextRoom.getName().equals("teleporter"))
            {
                output("You enter a strangely dark room, so dark you can't even see your hands in front of you");
                output("You suddenly appear in a completely different room... perfectly normal I guess?");
                output(" ");

                Random random = new Random();
                currentRoomIndex = random.nextInt(allRooms.size());
                nextRoom = allRooms.get(currentRoomIndex);
            }
            else
            {
                // nextRoom is expected to be one of allRooms; findRoomIndex matches by reference.
                currentRoomIndex = findRoomIndex(nextRoom);
            }

            // The room being left is recorded and linked as the new room's previous room, so
            // 'back' can return to it.
            visitedRooms.push(currentRoom);
            nextRoom.setPrevRoom(currentRoom);

            enteringRoom();
        }
    }

    /**
     * Compares references, not equals(), and returns -1 when the room is not in allRooms.
     */
    private int findRoomIndex(Room room)
    {
        int i;

        for (i=0;i<allRooms.size() && allRooms.get(i) != room;i++)
        {
            //loop to find room index
        }

        if(i == allRooms.size())
        {
            return -1;
        }
        else
        {
            return i;
        }
    }

    /**
        *This function confirms the commands syntax and type and if valid goes back to the previous room, or displays an error message
        *@param command             user entered command, which will be read only and used to verify errors in the user entered commands
        *@param currentRoom         Room objects containing the nextRoom and prevRoom components
     */
    private void goBack(Command command, Room currentRoom)
    {
        if(command.hasSecondWord())
        {
            output("back what? Just type back");
            return;
        }

        try
        {
            // Throws EmptyStackException when there is no history, caught by the outer handler.
            Room prevRoom = visitedRooms.pop();
            currentRoomIndex = findRoomIndex(prevRoom);

            try
            {
                // After the pop, the room now on top becomes the returned room's previous room.
                // With the stack empty there is none, so the link is set to null.
                Room prevPrevRoom = visitedRooms.peek();
                prevRoom.setPrevRoom(prevPrevRoom);
            }
            catch(EmptyStackException e)
            {
                prevRoom.setPrevRoom(null);
            }

            enteringRoom();
        }
        catch(EmptyStackException e)
        {
            output("There is no previous room, try walking mate");
        }
    }

    /**
        *Checks if user wants to quit and confirms errors in entered command syntax and type.
        *If everything is correct it will return boolean true, so that main/weekday managing class can act
        *@param command             user entered command, which will be read only and used to verify errors in the user entered commands
        *@return                    returns boolean true or false depending on the entered command
     */
    private boolean doQuit(Command command)
    {
        if(command.hasSecondWord())
        {
            output("Please only type 'quit' if you are trying to quit.");
            return false;
        }
        else
        {
            return true;
        }
    }

    private void doTry(Command command, Room currentRoom)
    {
        // Only a puzzle attempt that reports success costs an activity.
        if(currentRoom.tryPuzzle(command))
        {
            incrementActs();
        }
    }

    private void doLook(Command command, Room currentRoom)
    {
        currentRoom.lookFor(command);
    }

    private void doPick(Command command, Room currentRoom)
    {
        currentRoom.pickUp(command);
    }

    private void doUse(Command command, Room currentRoom)
    {
        if(currentRoom.usePerk(command))
        {
            incrementActs();
        }
    }

    private void doDrop(Command command)
    {
        if(!command.hasSecondWord())
        {
            output("Please specify a perk to drop");
            return;
        }

        String sw = command.getSecondWord();

        if (sw.equals("perk"))
        {
            if(!command.hasThirdWord())
            {
                output("drop perk by saying 'drop perk x' where x is the index of the perk you want to drop. Use 'stats' to check what that is");
                return;
            }

            String tw = command.getThirdWord();

            try
            {
                // Non-numeric input is caught below. An index with no perk comes back as null and
                // nothing is removed.
                int newInt = Integer.parseInt(tw);
                Perk perk = team.getPerk(newInt);

                if(perk == null)
                {
                    output("perk doesn't exist!");
                    return;
                }
                else
                {
                    team.removePerk(newInt);
                    output("Perk dropped! It mysteriously vanishes");
                    return;
                }
            }
            catch (NumberFormatException e)
            {
                output("That's not a number!");
                return;
            }

        }
        else
        {
            output("Not sure which perk you'd like to drop");
        }
    }

    private void doSpeak(Command command, Room currentRoom)
    {
        currentRoom.speak(command);
    }

    private void doStats(Command command)
    {
        if(command.hasSecondWord())
        {
            output("stats what? All you need to type is 'stats'");
            return;
        }

        team.getStats(maxActs, actsDone);
    }

    private void doOperate(Command command, Room currentRoom)
    {
        // Operate is only accepted in room 0; the instanceof check keeps the cast from throwing.
        if(currentRoomIndex!=0)
        {
            output("You need to be in the meeting room to try this");
        }
        else
        {
            if(currentRoom instanceof MeetingRoom && ((MeetingRoom) currentRoom).tryOperate(command))
            {
                incrementActs();
            }
        }
    }

    public void doSkip(Command command)
    {
        if(command.hasSecondWord())
        {
            output("skip what? All you need to type is 'skip'");
        }
        else
        {
            actsDone = maxActs; //this makes actsDone = maxActs which ends the weekday loop
        }
    }

    public void setActsDone(int num)
    {
        actsDone = num;
    }

    /**
     * Clamped at 0 below with no upper bound. Example: actsDone 1 and num -3 gives 0.
     */
    public void changeActsDone(int num)
    {
        actsDone = actsDone + num;

        if(actsDone < 0)
        {
            actsDone = 0;
        }
    }

    public int getActsDone()
    {
        return actsDone;
    }

    public void setMaxActs(int num)
    {
        maxActs = num;
    }

    public int getMaxActs()
    {
        return maxActs;
    }

    /**
     * The warning fires only when exactly one act remains. With maxActs 5 it fires after the
     * fourth act.
     */
    public void incrementActs()
    {
        actsDone += 1;

        if(maxActs-actsDone == 1)
        {
            output("You have one activity remaining. Use wisely!");
            output(" ");
        }

    }

    public void setWeekend(Weekend w)
    {
        weekend = w;
    }

    public void output(String o)
    {
        P.print(o);
    }

    /**
     * An interrupt is swallowed, so the pause may end early with no sign of it.
     */
    public void wait(int n)
    {
        try
        {
            TimeUnit.SECONDS.sleep(n);
        }
        catch (InterruptedException ie)
        {

        }

    }

    public void printNBlankLines(int num)
    {
        for(int i=0;i<num;i++)
        {
            output(" ");
        }
    }

    public String readline()
    {
        return reader.nextLine();
    }



}
