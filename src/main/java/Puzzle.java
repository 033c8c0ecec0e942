import java.util.ArrayList;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

/**
 * this is a core class which puzzle sub classes extend,
 * which includes methods to calculate the extra stat values
 * on winning a challenge
 */
public class Puzzle extends StatChangers
{
    private PrintNice P;
    //team that the puzzle has been initiated from
    private Team team;
    //perks that can be applied to the puzzle
    private ArrayList<Integer> allowedPerks;
    //puzzle instructions
    private String help;
    //commands available during the puzzle
    private ArrayList<String> validCommands;
    private String command;
    //weight applied to the stats when the puzzle is failed or quit
    private double antiweight;
    //whether the puzzle was quit early
    private boolean quit;
    //boolean to indicate whether the puzzle needs help
    private boolean needsHelp;
    private Scanner reader;
    /**
     * Constructor for objects of class Puzzle
     */
    public Puzzle(Team t)
    {
        P = new PrintNice();
        team = t;
        allowedPerks = new ArrayList<Integer>();
        validCommands = new ArrayList<String>();
        // A default of -1 makes a loss apply the puzzle's changes with the sign reversed.
        antiweight = -1;
        reader = new Scanner(System.in);
        // 'quit' and 'help' are valid in every puzzle.
        addCommand("quit");
        addCommand("help");
    }
    /**
     * Gets team
     */
    public Team getTeam()
    {
        return team;
    }
    /**
     * returns puzzle help string
     */
    public String getHelp()
    {
        return help;
    }
    /**
     * sets puzzle help
     */
    public void setHelp(String h)
    {
        help = h;
    }
    /**
     * returns arraylist of integers representing the allowed perks
     */
    public ArrayList<Integer> getAllowedPerks()
    {
        return allowedPerks;
    }
    /**
     * sets the allowed perks of the game
     */
    public void setAllowedPerks(ArrayList<Integer> perks)
    {
        allowedPerks = perks;
    }
    /**
     * adds a perk to the arraylist of allowed perks
     */
    public void addAllowedPerk(int num)
    {
        allowedPerks.add(num);
    }
    /**
     * removes perk at index num from the arraylist allowed perks
     */
    public void removeAllowedPerk(int num)
    {
        allowedPerks.remove(num);
    }
    //this method runs the puzzle class and returns a boolean indicating its success
    public boolean run()
    {
        if(getUses()>0)
        {
            // Reset on every run so that an earlier quit does not end the new game at once.
            quit = false;
            output(getDescription());
            output("Press enter to start, if you want 'help', say so now." );
            output("You can 'quit' now BUT if you quit at any point during the challenge you will face penalties");
            String line = readline();
            if(line.equals("help"))
            {
                output(getHelp());
                readline();
            }
            else if(line.equals("quit"))
            {
                output("A shame to see you go so soon..." );
                return false;
            }
            if(game())
            {
                bonus();
                changeUses(-1);
                return true;
            }
            else{
                if(quit)
                {
                    output("A shame to see you go so soon..." );
                }
                // Subclasses may change antiweight during game(), for example to 0 or -0.5;
                // resetting it to -1 afterwards keeps that change from carrying into the next run.
                punishment();
                changeUses(-1);
                setAntiWeight(-1);
                return true;
            }
        }
        else
        {
            output("You've run out of attempts at this challenge!");
            return false;
        }
    }
    /**
     * improves stats subject to effect of buffs etc
     */
    public void bonus()
    {
        editStats(this.getWeight());
    }
    /**
     * punishes stats subject to effects of buffs etc
     */
    public void punishment()
    {
        editStats(this.antiweight);
    }
    /**
     * alters the stats of the team
     */
    public void editStats(double num)
    {
        // Every change is scaled by num: -1 removes exactly what a bonus at weight 1 would add,
        // and 0 changes nothing.
        team.getDriver().changeVars(getD(), num);
        team.getDriver().changeWages(getAddDWages(), num);
        team.getStaff().changeVars(getSt(), num);
        team.getStaff().changeWages(getAddStWages(), num);
        team.getSponsor().changeVars(getSp(), num);
        team.changeMoney(getAddTMoney()*num);
    }
    /**
     * to be overridden in puzzles
     */
    public boolean game()
    {
        return true;
    }
    
    public boolean getQuit()
    {
        return quit;
    }
    
    public void setQuit(boolean b)
    {
        quit = b;
    }
    public boolean needsHelp()
    {
        return needsHelp;
    }
    public void setNeedsHelp(boolean b)
    {
        needsHelp = b;
    }
    
    public void setAntiWeight(double aw)
    {
        antiweight = aw;
    }
    
    public double getAntiWeight()
    {
        return antiweight;
    }
    
    public String getCommand()
    {
        return command;
    }
    
    public void setCommand(String c)
    {
        command = c;
    }
    public boolean isCommand(String c)
    {
        for(int i = 0; i < validCommands.size(); i++)
        {
            if(validCommands.get(i).equals(c))
            {
                return true;
            }
        }
        return false;
    }
    public void addCommand(String c)
    {
        validCommands.add(c);
    }
    /**
     * takes the next line of input
     */
    public String readline()
    {
        return reader.nextLine();
    }
    /**
     * prints output wrapped to the line length of PrintNice
     */
    public void output(String o)
    {
        P.print(o);
    }
    /**
     * waits for num of seconds
     */
    public void wait(int n)
    {
        try
        {
            TimeUnit.SECONDS.sleep(n);
        }
        catch(InterruptedException ie) {}
    }
    /**
     * prints num blank lines
     */
    public void printNBlankLines(int num)
    {
        for(int i = 0; i < num; i++)
        {
            output(" ");
        }
    }
    /**
     * returns % of characters that match between strings
     */
    public double matchPercentage(String a, String comparitor)
    {
        //forget whitespace
        a = a.replaceAll("\\s+","");
        comparitor = comparitor.replaceAll("\\s+","");
        int matchingChars = 0;
        int i = 0;
        while(i<a.length() && i<comparitor.length())
        {   
            if(a.charAt(i)==comparitor.charAt(i))
            {
                matchingChars++;
            }
            i++;
        }
        if(a.length() < comparitor.length())
        {
            return (double) matchingChars/comparitor.length();
        }
        else{
            return (double) matchingChars/a.length();
        }
    }
    /**
     * rounds a number to two decimal places
     */
    public double round(double num)
    {
        return Math.round(100*num)/100.0;
    }
    public double round(int num)
    {
        return Math.round(100.0*num)/100.0;
    }
}
