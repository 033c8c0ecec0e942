/*
 * Runs the meeting room laptop, where the player browses generated drivers, staff and sponsors and
 * may take one on for the team. tryOperate runs a prompt loop through operate and processCommand,
 * which share the wantLeave and didSomething flags. doLook hands off to one of the three message
 * methods. Each lists its offers, asks y/n and reads an index, and on a valid index attaches the
 * entity to the team and removes it from its list. The generate methods must run before anything
 * can be found, because the lists start empty; they rebuild the lists from the team's current
 * level and current picks.
 */
import java.util.ArrayList;

/**
 * A room with a laptop which is used to find potential
 * team members and sponsors
 */
public class MeetingRoom extends Room
{
    private Parser parser;
    /**
     * Offers currently on sale. Each generate method replaces its list, and a purchase removes the
     * chosen entry.
     */
    private ArrayList<Driver> drivers;
    private ArrayList<Staff> staff;
    private ArrayList<Sponsor> sponsors;
    private CreateNames CN;
    /**
     * Every sponsor name from CreateNames. generateSponsors maps the team level to a position in
     * this array and chooses offers by position.
     */
    private String[] sponNames;
    /**
     * Per-session flags for the loop in tryOperate: a bare 'leave' sets wantLeave, and a
     * successful look sets didSomething.
     */
    private boolean wantLeave;
    private boolean didSomething;
    /**
     * Constructor for objects of class MeetingRoom
     */
    public MeetingRoom(String n)
    {
        super(n);
        parser = new Parser();
        // The lists start empty, so any look reports nothing found until generateAll or the
        // individual generate methods have run.
        drivers = new ArrayList<Driver>();
        staff = new ArrayList<Staff>();
        sponsors = new ArrayList<Sponsor>();
        CN = new CreateNames();
        sponNames = CN.getAllSponsors();
        wantLeave = false;
        didSomething = false;
    }
    
    public boolean tryPuzzle(Command command)
    {
        // Always refuses, because this room offers no puzzle.
        output("Sorry, no challenges to do in this room!");
        return false;
    }
    
    public boolean tryOperate(Command command)
    {
        if(!command.hasSecondWord())
        {
            output("Operate what??");
            return false;
        }
        String sw = command.getSecondWord();
        if(sw.equals("laptop"))
        {
            if(!command.hasThirdWord())
            {
                // Both flags are reset so that an earlier session's leave or look does not end
                // this one at once.
                didSomething = false;
                wantLeave = false;
                // Repeats one prompt-and-command round until the player leaves or a look succeeds.
                // Unknown and help commands keep the loop going.
                while(!wantLeave && !didSomething)
                {
                    operate();
                }
                output("leaving laptop...");
                // Reports whether a list was shown, not whether anything was bought, since doLook
                // returns true either way.
                return didSomething;
            }
            else
            {
                output("operate laptop what? Please just say 'operate laptop'");
                return false;
            }
        }
        else
        {
            output("not 100% sure what you're trying to do");
            return false;
        }
    }
    
    public boolean operate()
    {
        output("'look for' drivers, staff or sponsors?");
        output("You can also 'leave' the laptop or get 'help'");
        
        Command command = parser.getCommand();
        output(" ");
        return processCommand(command);
    }
    
    public boolean processCommand(Command command)
    {
        if(command.isUnknown()) 
        {
            output("I don't know what you mean...");
            // Both flags are left as they are, so the laptop loop prompts again.
            return didSomething;
        }
    
        String commandWord = command.getCommandWord();
        if("leave".equals(commandWord)) {
            // doLeave returns false when extra words follow, which keeps the player on the laptop.
            wantLeave = doLeave(command);
        }
        else if("look".equals(commandWord)) {
            // True only once a nonempty list has been shown, which ends the loop in tryOperate.
            didSomething = doLook(command);
        }
        else if("help".equals(commandWord))
        {
            // Help changes neither flag, so the prompt is shown again afterwards.
            helpOperate(command);
        }
        else
        {
            output("You're trying to use a command that isn't available here!");
            output(" ");
        }
        
        return didSomething;
    }
    
    public void helpOperate(Command command)
    {
        if(command.hasSecondWord())
        {
            output("Please only type 'leave' if you are trying to leave the laptop.");
            return;
        }
        
        output("You are currently using the meeting room's laptop");
        output("Here you can look for new drivers/staff/sponsors");
        output("Do this by saying 'look for x' where x is drivers/staff/sponsors, which takes up activities done per week");
        output("Only after looking for one of these things can you buy something by indicating its index");
        output("Buying something boots you from the laptop");
        output("You can type 'help' for this message again or just 'leave' the laptop");
    }
    
    private boolean doLeave(Command command)
    {
        if(command.hasSecondWord())
        {
            output("Please only type 'leave' if you are trying to leave the laptop.");
            return false;
        }
        else
        {
            return true;
        }
    }
    
    private boolean doLook(Command command)
    {
        if(!command.hasSecondWord()) 
        {
            output("look? look what?");
            return false;
        }
        
        String sw = command.getSecondWord();
        // 'look for' needs a third word naming the list. 'look drivers' and a bare 'look for' both
        // fall through to the final else.
        if(sw.equals("for") && command.hasThirdWord())
        {
            
            output("After doing some browsing, here's what you could find...");
            output(" ");
            String tw = command.getThirdWord();
            // An empty list is reported the same way as an unknown word. After a listing the
            // method returns true whatever the player answers next, so answering n still counts as
            // doing something.
            if(tw.equals("drivers") && (drivers.size() > 0))
            {
                driversMessage();
                return true;
            }
            else if(tw.equals("staff") && (staff.size() > 0))
            {
                staffMessage();
                return true;
            }
            else if(tw.equals("sponsors") && (sponsors.size() > 0))
            {
                sponsorsMessage();
                return true;
            }
            else
            {
                output("You couldn't find any of those...");
                return false;
            }
        }
        else
        {
            output("Not entirely sure who you're trying to look for");
            return false;
        }
    }
    //message to display all possible drivers
    public boolean driversMessage()
    {
        output("format: Driver[index]: name");
        output("            stats");
        // Stats are scaled by 100 and rounded to two places, so a morale of 0.8567 shows as
        // 85.67%.
        for(int i = 0; i < drivers.size(); i++)
        {
            Driver driver = drivers.get(i);
            output("Driver["+i+"]: "+driver.getName());
            output("    Wages: £"+round(driver.getWages())+" million");
            output("    Morale: "+round(driver.getMorale()*100)+"%, Reaction Time: "+round(driver.getReactionTime()*100)+
                "%, Health: "+round(driver.getHealth()*100)+"%, Awareness: "+round(driver.getAwareness()*100)+"%");
            output(" ");
            
        }
        output("If you'd like to buy one of these drivers? y/n");
        String line = readline().toLowerCase();
        // Asks again until the lower-cased reply is exactly y or n. Any other text, including an
        // empty line, loops.
        while(!line.equals("y") && !line.equals("n"))
        {
            output("yes or no.");
            line = readline().toLowerCase();
        }
        if(line.equals("n"))
        {
            return false;
        }
        else
        {
            output("type in the driver's index");
            // Only a valid index ends this loop. A non-number, or an index outside 0 to size-1
            // (negatives included), prompts again, so once y is chosen a driver must be picked.
            while(true)
            {
                line = readline().toLowerCase();
                try
                {
                    int newInt = Integer.parseInt(line);
                    try
                    {
                        // get throws on a bad index before anything changes, so a failed pick
                        // leaves both the team and the list as they were.
                        Driver driver = drivers.get(newInt);
                        driver.setCurrentRoom(this);
                        getTeam().setDriver(driver);
                        output("driver succesfully added!");
                        drivers.remove(newInt);
                        return true;
                    }
                    catch(IndexOutOfBoundsException e)
                    {
                        //line is not correct
                        output("Select something in range please");
                        
                    }
                }
                catch(NumberFormatException e)
                {
                    //line is not a number
                    output("That's not a number...");
                }
            }
        }
    }
    /**
     * Message that displays possible staff 
     */
    public boolean staffMessage()
    {
        output("format: Staff[index]: ");
        output("            stats");
        for(int i = 0; i < staff.size(); i++)
        {
            Staff st = staff.get(i);
            // Staff are shown by index only, without the name that generateStaff gave them.
            output("Staff["+i+"]:");
            output("    Wages: £"+round(st.getWages())+" million");
            output("    Morale: "+round(st.getMorale()*100)+"%, Reaction Time: "+round(st.getReactionTime()*100)
                +"%, Competency: "+round(st.getCompetency()*100)+"%");
            output(" ");
        }
        output("If you'd like to hire one of these sets of staff? y/n");
        String line = readline().toLowerCase();
        while(!line.equals("y") && !line.equals("n"))
        {
            output("yes or no.");
            line = readline().toLowerCase();
        }
        if(line.equals("n"))
        {
            return false;
        }
        else
        {
            output("type in the staff's index");
            while(true)
            {
                line = readline().toLowerCase();
                try
                {
                    int newInt = Integer.parseInt(line);
                    try
                    {
                        // As with drivers, a bad index throws at get before the team or the list
                        // is touched.
                        Staff st = staff.get(newInt);
                        st.setCurrentRoom(this);
                        getTeam().setStaff(st);
                        output("staff succesfully added!");
                        staff.remove(newInt);
                        return true;
                    }
                    catch(IndexOutOfBoundsException e)
                    {
                        //line is not correct
                        output("Select something in range please");
                        
                    }
                }
                catch(NumberFormatException e)
                {
                    //line is not a number
                    output("That's not a number...");
                }
            }
        }
    }
    /**
     * Displays possible sponsorship options
     */
    public boolean sponsorsMessage()
    {
        output("format: Sponsor[index]: name");
        output("            stats");
        for(int i = 0; i < sponsors.size(); i++)
        {
            Sponsor sponsor = sponsors.get(i);
            int opponents = getTeam().getOpponents();
            output("Sponsor["+i+"]: "+sponsor.getSponsorName());
            // Turns the sponsor's expect fraction into a finishing position. With 10 opponents and
            // an expect of 0.75, 10 - 7.5 + 1 = 3.5, which rounds to 4 and prints 4th; an expect
            // of 1 gives 1st.
            int expect = (int) Math.round(opponents - opponents*sponsor.getExpect() + 1);
            output("    Expectation: "+getPosWord(expect));
            // The bonus is shown as twenty times the stored value, so 0.5 displays as £10.0
            // million.
            output("    Bonus: £"+round(sponsor.getBonus()*20)+" million");
            output(" ");
            
        }
        output("If you'd like to accept the offer of one of these sponsors? y/n");
        String line = readline().toLowerCase();
        while(!line.equals("y") && !line.equals("n"))
        {
            output("yes or no.");
            line = readline().toLowerCase();
        }
        if(line.equals("n"))
        {
            return false;
        }
        else
        {
            output("type in the sponsor's index");
            while(true)
            {
                line = readline().toLowerCase();
                try
                {
                    int newInt = Integer.parseInt(line);
                    try
                    {
                        // A bad index throws here, before the sponsor is attached or removed.
                        Sponsor sponsor = sponsors.get(newInt);
                        sponsor.setCurrentRoom(this);
                        getTeam().setSponsor(sponsor);
                        sponsors.remove(newInt);
                        output("sponsor succesfully added!");
                        return true;
                    }
                    catch(IndexOutOfBoundsException e)
                    {
                        //line is not correct
                        output("Select something in range please");
                    }
                }
                catch(NumberFormatException e)
                {
                    //line is not a number
                    output("That's not a number...");
                }
            }
        }
    }
    /**
     * Generates the drivers, staff and sponsors on offer
     * @param nums, array holding the number of drivers and of staff
     * @param rng, random factor passed on to each generated entity
     */
    public void generateAll(int[]nums, double rng)
    {
        // nums needs at least two entries: the driver count first and the staff count second. The
        // number of sponsors is decided inside generateSponsors.
        generateDrivers(nums[0], rng);
        generateStaff(nums[1], rng);
        generateSponsors(rng);
    }
    
    public void generateDrivers(int num, double rng)
    {
        drivers = new ArrayList<Driver>();
        // Read once, so every driver in this batch is built from the same team level.
        double lvl = getTeam().getLevel();
        for(int i = 0; i < num; i++)
        {   
            String name = CN.getRandomFullName();
            // A name is drawn again until it differs from the team's current driver's name. Only
            // that one name is avoided.
            while(name.equals(getTeam().getDriver().getName()))
            {
                name = CN.getRandomFullName();
            }
            Driver d = new Driver(name, lvl, rng);
            drivers.add(d);
        }
    }
    
    public void generateStaff(int num, double rng)
    {
        staff = new ArrayList<Staff>();
        double lvl = getTeam().getLevel();
        for(int i = 0; i < num; i++)
        {   
            String name = CN.getRandomFullName();
            // Same rule as for drivers: only the current staff member's name is avoided.
            while(name.equals(getTeam().getStaff().getName()))
            {
                name = CN.getRandomFullName();
            }
            Staff st = new Staff(name, lvl, rng);
            staff.add(st);
        }
    }
    /**
     * Generates the instances of sponsor
     */
    public void generateSponsors(double rng)
    {
        // addSponsor appends to this field, so the field is cleared before each search. A size of
        // 1 then means that search found exactly one sponsor.
        sponsors = new ArrayList<Sponsor>();
        double tlvl = getTeam().getLevel();
        //calculate the index of the sponsor matching the team's level
        int index = (int) Math.round((sponNames.length-1)*tlvl);
        // The team's own sponsor index is excluded from every search below, so that sponsor is not
        // offered again.
        int teamIndex = getTeam().getSponsor().returnNameIndex();
        Sponsor mid = null;
        Sponsor low = null;
        Sponsor high = null;
        // First picks the middle offer: the level-matched index if it is allowed, otherwise the
        // nearest allowed index found by trying offsets outward from it.
        if(!addSponsor(index, teamIndex, teamIndex, rng))
        {
            int newIndex = index;
            int step = -1;
            int endNum = step;
            newIndex+=endNum;
            while((newIndex >= 0 || newIndex < sponNames.length) && !addSponsor(newIndex, teamIndex, teamIndex, rng))
            {
                // Trace: newIndex starts at index-1. The next round gives step 1, endNum 2,
                // newIndex index+1; the next gives endNum -3, newIndex index-2; then endNum 4,
                // newIndex index+2. Indexes past either end fail in addSponsor and the search
                // moves on.
                step*=-1;
                endNum*=-1;
                endNum +=step;
                newIndex +=endNum;
            }
            if(newIndex < 0)
            {
                newIndex -= endNum;
                while(newIndex<sponNames.length && !addSponsor(newIndex, teamIndex, teamIndex, rng))
                {
                    newIndex++;
                }
            }
            else if(newIndex >= sponNames.length)
            {
                newIndex-=endNum;
                while(newIndex>=0 && !addSponsor(newIndex, teamIndex, teamIndex, rng))
                {
                    newIndex--;
                }
            }
            
        }
        // With a middle offer found, this looks for the nearest allowed index below it and above
        // it. Passing midIndex as the excluded index keeps the same sponsor from being picked
        // again.
        if(sponsors.size()==1)
        {
            mid = sponsors.get(0);
            int midIndex = mid.returnNameIndex();
            //get lower sponsor
            index = midIndex;
            sponsors = new ArrayList<Sponsor>();
            // Starts at midIndex, which always fails, then steps down. Reaching -1 leaves low
            // null.
            while(index >=0 && !addSponsor(index, teamIndex, midIndex, rng))
            {
                index--;
            }
            if(sponsors.size()==1)
            {
                low = sponsors.get(0);
            }
            //get upper sponsor
            index = midIndex;
            sponsors = new ArrayList<Sponsor>();
            // Steps up past midIndex and the team's index. With 11 names, level 0.5 and the team
            // on index 5, the middle offer comes from index 4; if it reports that index, low comes
            // from 3 and high from 6.
            while(index < sponNames.length && !addSponsor(index, teamIndex, midIndex, rng))
            {
                index++;
            }
            if(sponsors.size()==1)
            {
                high = sponsors.get(0);
            }
        }
        // The final list holds up to three offers in the order low, mid, high, skipping any not
        // found.
        sponsors = new ArrayList<Sponsor>();
        if(low != null)
        {
            sponsors.add(low);        
        }
        if(mid != null)
        {
            sponsors.add(mid);        
        }
        if(high != null)
        {
            sponsors.add(high);        
        }
    }
    /**
     * Tries to add a sponsor
     * returns true if the index is in range and is neither the team's
     * sponsor index nor the excluded sponsor index
     */
    public boolean addSponsor(int index, int teamIndex, int sponsorIndex, double rng)
    {
        try
        {
            // Either excluded position is rejected before anything is built, so a rejected index
            // adds nothing.
            if(index == teamIndex || index == sponsorIndex)
            {
                return false;
            }
            // An index outside sponNames throws here and is caught below. This lets callers walk
            // past either end without checking bounds first.
            Sponsor sp = new Sponsor(sponNames[index], rng);
            sponsors.add(sp);
            return true;
        }
        catch(ArrayIndexOutOfBoundsException e)
        {
            return false;
        }
    }
    
    public String getPosWord(int num)
    {
        // The suffix is chosen from the last digit, with 11 to 13 forced to th: 22 gives 22nd, 13
        // gives 13th, 3 gives 3rd and 40 gives 40th.
        String[] suffix = {"st", "nd", "rd", "th"};
        int index = 3;
        if(!(num%10 == 0 || (num%10 >= 4)  || (num >= 11 && num<=13)))
        {
            index = num%10 - 1;
        }
        return num+suffix[index];
    }
    public double round(double num)
    {
        // Rounds to two decimal places: 3.14159 becomes 314 hundredths and is returned as 3.14.
        return Math.round(100*num)/100.0;
    }
    public double round(int num)
    {
        // An int has no fraction, so this returns num as a double. Multiplying by 100.0 keeps the
        // product in double arithmetic, so a large value cannot overflow int.
        return Math.round(100.0*num)/100.0;
    }
}
