/*
 * Runs one race weekend. justEntered reads commands until 'setup' is confirmed or 'quit' is typed,
 * then has the Championship run the race and update the team, checks for bankruptcy before and
 * after randomEvent, and starts a new season when the current one is over. doSetup relies on
 * setSetup to decide, from staff competency, whether the team's setup is correct, and a 'n' answer
 * toggles that result. A true return from justEntered tells the caller to stop the game: on quit,
 * on bankruptcy, or when a champion declines to continue.
 */
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

/**
    *This class runs the race weekend part of the game: choosing the car setup, running the race
    *and any random events that follow.
 */

public class Weekend
{
    /**
     * Read only by the fire event in randomEvent to get the room list, so setWeekdays must be
     * called before that event can run.
     */
    private Weekdays weekdays;

    //these are all objects that are necessary to run the game
    private Parser parser = new Parser();
    private PrintNice P = new PrintNice();
    private AllCommands allcommands = new AllCommands();
    private Scanner reader = new Scanner(System.in);

    /**
     * randomSetup combines one option with one setting, giving 3 × 7 = 21 possible phrases; the
     * text is only flavour and has no effect on whether the setup counts as correct.
     */
    private String[] setupOptions = {"low","neutral","high"};         //array containing options of a car setup
    private String[] setups = {"wing level", "ride height", "downforce", "brake bias", "camber", "toe", "tyre pressures"};

    private Team team;          //the player's team
    private Championship championship = new Championship();

    /**
     * Both flags end the command loop in justEntered and are reset each time it starts.
     */
    private boolean wantQuit = false;
    private boolean doneSetup = false;
    private int teams;
    private int races;

    /**
     * Resets the championship, announces its race and team counts, then blocks until the player
     * presses Enter.
     */
    public void newChampionship()
    {
        championship.newChampionship();
        output("It's the beginning of a new season! It's great to hear the buzzing of the paddock again!");
        output("This season is " + championship.getNumRaces() + " races long and has " + championship.getNumTeams() + " teams, it certainly won't be easy...");
        output("So hurry up, get your team in shape and get winning!");
        output("press enter to continue");

        output(" ");
        readline();
    }

    public void setTeam(Team t)
    {
        team = t;
        // The championship keeps its own reference to the team so that updateTeam can apply race
        // results to it.
        championship.setTeam(t);
    }

    public Team getTeam()
    {
        return team;
    }

    public void weekendStart()
    {
        output("Welcome to the pre-race report for the " + championship.getCurrentRace() + "!");
    }

    public boolean justEntered()
    {
        weekendStart();

        // New teams get the full help text automatically; the flag is cleared after the first race
        // of the season.
        if(team.checkIfNew())
        {
            getHelp();
        }
        else
        {
            output("setup or quit?");
        }

        // Resetting here stops a setup confirmed on the previous weekend from skipping this
        // weekend's loop.
        wantQuit = false;
        doneSetup = false;

        while(! wantQuit && ! doneSetup)
        {
            Command command = parser.getCommand();
            wantQuit = processCommand(command);
        }

        if (wantQuit)
        {
            return true;
        }

        // The race only runs once the loop has ended without a quit, which means doSetup has set
        // doneSetup.
        championship.runRace();

        // When the race index reads 1 after running the race, the team stops being treated as new,
        // so later weekends show only the short prompt.
        if(championship.getRaceIndex() == 1)
        {
            team.setNotNew();
        }

        championship.updateTeam();

        // Money is checked twice because both the race update and the random events can change it.
        if(goneBankrupt())
        {
            return true;
        }

        randomEvent();

        if(goneBankrupt())
        {
            return true;
        }

        if(championship.isSeasonOver())
        {
            championship.seasonEnd();

            if(team.getPosition() == 1)
            {
                output("Even though you are now the champion and have won this game, you can continue! Would you like to? y/n");

                String line = readline().toLowerCase();

                // Unlike doSetup, this loop keeps reading silently until it gets a 'y' or 'n'.
                while (!line.equals("y") && !line.equals("n"))
                {
                    line = readline().toLowerCase();
                }

                if(line.equals("n"))
                {
                    return true;
                }
            }

            // A champion who continues, and every other team, moves straight into a new season.
            newChampionship();
        }

        return false;
    }


    /**
     * Every path returns false except quit; a finished setup ends the loop through the doneSetup
     * field instead of the return value.
     */
    public boolean processCommand(Command command)
    {
        if(command.isUnknown())
        {
            output("I don't know what you mean...");
            return false;
        }

        String commandWord = command.getCommandWord();


        if (commandWord.equals("quit"))
        {
            return doQuit(command);
        }
        else if (commandWord.equals("setup"))
        {
            doSetup(command);
        }
        else if (commandWord.equals("help"))
        {
            doHelp(command);
        }
        else
        {
            output("You're trying to use a command that isn't available here!");
            output(" ");
        }

        return false;
    }

    /*
        *Prints help about the weekend and how to confirm the car setup
     */
    public void getHelp()
    {
        output("You are currently in the weekend, which means you have to confirm your car's setup for the race!");
        output("To do that, type 'setup'");
        output(" ");
        output("Your staff helper will suggest a setup, you must choose to agree or disagree with that setup. If you choose the right one it will help during the GP!");
        output("Staff with higher competencies are more likely to make the correct choice on setup");
        output("Feel free to ask for 'help' again or 'quit' the entire game");
    }




    /**
        *Prints all available commands using the AllCommands object
     */
    private void moreHelp()
    {
        allcommands.printCommands();
    }


    private void doHelp(Command command)
    {
        if(command.hasSecondWord())
        {
            output("Help what? just say 'help'");
        }
        else
        {
            output(" ");
            getHelp();
            output(" ");

            output("need more help? Y/N");

            String line = readline().toLowerCase();

            if (line.equals("y"))
            {
                moreHelp();
            }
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

    /**
     * The staff name is re-rolled until it differs from the driver's name. setSetup fixes the
     * hidden outcome before the suggestion is printed, and answering 'n' flips it through
     * toggleSetup.
     */
    public void doSetup(Command command)
    {
        if(command.hasSecondWord())
        {
            output("setup what? All you need to type is 'setup'");
            return;
        }

        Staff s = team.getStaff();
        s.randomizeName();

        while (s.getName().equals(team.getDriver().getName()))
        {
            s.randomizeName();
        }

        output(s.getName() + " will be the member of staff helping you this time!");

        setSetup();

        output(s.getName() + " says, '" + randomSetup() + "' will be the best choice for the race");
        output("Do you agree? y/n");

        String line = readline().toLowerCase();

        while (!line.equals("y") && !line.equals("n"))
        {
            output("Please only type 'y' or 'n'");      //print msg saying it has to be valid
            line = readline().toLowerCase();
        }

        if(line.equals("n"))
        {
            team.toggleSetup();
        }

        output("Setup confirmed!");
        doneSetup = true;
    }

    public void setSetup()
    {
        DecimalFormat df = new DecimalFormat("#.000", DecimalFormatSymbols.getInstance(Locale.ROOT));
        // For example, competency 0.5 gives prob 0.7 and pass 700; perc ranges over 0..999 and
        // succeeds when perc <= 700, which is 701 of 1000 values (70.1%). Competency 0 gives
        // 40.1%, and competency 1 gives pass 1000, which always succeeds.
        double prob = 0.40 + 0.60*team.getStaff().getCompetency();
        // Formatting rounds prob to three decimals before scaling, so 0.7234 becomes 723.
        // Locale.ROOT keeps '.' as the decimal separator so that Double.valueOf can parse the
        // text.
        int pass = (int) (1000.0 * Double.valueOf(df.format(prob)));

        Random random = new Random();

        int perc = random.nextInt(1000);

        if (perc <= pass)
        {
            team.setSetup(true);
        }
        else
        {
            team.setSetup(false);
        }
    }

    public String randomSetup()
    {
        Random random = new Random();

        int opt = random.nextInt(setupOptions.length);
        int setup = random.nextInt(setups.length);

        return setupOptions[opt] + " " + setups[setup];
    }

    /**
     * A wage request is triggered when level exceeds wages/10 + 0.1. For example, a driver at
     * level 0.5 earning 3 passes the 0.4 threshold; if the 50% roll accepts, diff is 5 - 3 = 2 and
     * add is 1.5 plus 2 × randomPerc(0.25), which falls between about 1.0 and 2.0.
     */
    public void randomEvent()
    {
        Random random = new Random();
        Driver driver = team.getDriver();
        Staff staff = team.getStaff();

        boolean wageChange = false;
        boolean somethingHappened = false;

        if(driver.getLevel() > (driver.getWages()/10.0) + 0.1)
        {
            //request wage change
            somethingHappened = true;
            output("Your driver has requested an increase in wages");

            int opt = random.nextInt(2);

            if (opt == 0)
            {
                wageChange = true;
                output("You accept the offer");

                double diff = ((driver.getLevel()*10.0) - driver.getWages());
                double add = (diff*randomPerc(0.25) + diff*0.75);

                output("Their wages have increased by \u00a3" + round(add) + " million");
                output(" ");

                driver.changeWages(add,1);
            }
            else
            {
                //reject
                output("You reject the offer");
                output(" ");
            }
        }

        if(staff.getLevel() > (staff.getWages()/10.0) + 0.1)
        {
            //request wage change
            somethingHappened = true;
            output("Your staff have requested an increase in wages");

            int opt = random.nextInt(2);

            if (opt == 0)
            {
                wageChange = true;
                output("You accept the offer");

                // Staff use a target of level × 15 here, while the request trigger above still
                // divides wages by 10.
                double diff = ((staff.getLevel()*15.0) - staff.getWages());
                double add = (diff*randomPerc(0.25) + diff*0.75);

                output("Their wages have increased by \u00a3" + round(add) + " million");
                output(" ");

                staff.changeWages(add,1);
            }
            else
            {
                //reject
                output("You reject the offer");
                output(" ");
            }
        }

        // Departures are only considered when no wage rise was accepted this weekend. Each of the
        // three roles with morale below 0.07 then has an independent 50% chance of leaving.
        if(!wageChange)
        {
            if(team.getDriver().getMorale() < 0.07)
            {
                int opt = random.nextInt(2);

                if (opt == 0)
                {
                    somethingHappened = true;
                    output("I regret to inform you that your driver, after disliking performances so much, has decided to leave the team. They've now been replaced");
                    output(" ");

                    Driver d = new Driver(0.1,0.03);
                    team.setDriver(d);

                }
            }

            if(team.getStaff().getMorale() < 0.07)
            {
                int opt = random.nextInt(2);

                if (opt == 0)
                {
                    somethingHappened = true;
                    output("I regret to inform you that your staff, after disliking performances so much, have decided to leave the team. They've been replaced");

                    Staff st = new Staff(0.1,0.03);
                    team.setStaff(st);

                    output(" ");
                }
            }

            if(team.getSponsor().getMorale() < 0.07)
            {
                int opt = random.nextInt(2);

                if (opt == 0)
                {
                    somethingHappened = true;
                    output("I regret to inform you that your sponsor, after disliking performances so much, has decided to leave the team. We did manage to find a replacement");
                    //when setting new sponsor, make sure it is a new one

                    Sponsor sp = new Sponsor(0.1,0.03);

                    // The replacement sponsor's name is re-rolled until it differs from the
                    // departing sponsor's.
                    while(sp.getName().equals(team.getSponsor().getName()))
                    {
                        sp.randomizeName();
                    }

                    team.setSponsor(sp);

                    output(" ");
                }
            }
        }

        // A roll of 0..2 out of 0..99 gives a 3% fire chance. The cost is (0.25 ± up to 0.249) ×
        // 10 + 5, so it falls between roughly 7.51 and 12.49 million.
        int num = random.nextInt(100);

        if(num < 3)
        {
            somethingHappened = true;
            double money = ((0.25 + randomPerc(0.25))*10.0 + 5.0);
            ArrayList<Room> allRooms = weekdays.getRooms();
            int index = random.nextInt(allRooms.size());

            //the first room never catches fire
            while(index == 0)
            {
                index = random.nextInt(allRooms.size());
            }

            Room room = allRooms.get(index);

            output("FIRE FIRE! A fire broke lose in " + room.getName() + ", you had to pay " + "\u00a3" + round(money) + " million to cover the costs");
            output(" ");

            team.changeMoney(-money);
        }

        num = random.nextInt(100);

        // Rolls 0..6 give a 7% chance of income, using the same 7.51 to 12.49 million range as the
        // fire cost.
        if(num < 7)
        {
            somethingHappened = true;
            double money = (randomPerc(0.25) + 0.25)*10.0 + 5.0;

            output("A factory visit by Barnaby Quillfeather (he's famous) boosts team merchandise sales! That's \u00a3" + round(money) + " million in the bank");
            output(" ");

            team.changeMoney(money);
        }

        // Pausing only when an event printed something keeps quiet weekends from needing an extra
        // key press.
        if(somethingHappened)
        {
            output("enter to continue");
            readline();
        }
    }

    public Championship getChampionship()
    {
        return championship;
    }

    public void setWeekdays(Weekdays w)
    {
        weekdays = w;
    }

    public boolean goneBankrupt()
    {
        // Money of exactly zero also counts as bankrupt.
        if(team.getMoney()<=0)
        {
            output("You've gone bankrupt, so unfortunately for you... it's all over!!");
            return true;
        }

        return false;
    }


    public void output(String o)
    {
        P.print(o);
    }

    /**
     * An interruption is swallowed, so the sleep simply ends early.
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

    /**
     * Returns a signed fraction with three-decimal precision. For example, range 0.25 gives
     * newRange 250, so perc lies in 0..249 and add picks the sign -1 or +1, giving values from
     * -0.249 to 0.249. Range must round to at least 0.001, because nextInt rejects a bound of 0.
     */
    public double randomPerc(double range)
    {
        DecimalFormat df = new DecimalFormat("#.000", DecimalFormatSymbols.getInstance(Locale.ROOT));
        int newRange = (int) (1000.0 * Double.valueOf(df.format(range)));

        Random random = new Random();

        int perc = random.nextInt(newRange);
        int add = random.nextInt(2);

        return (perc/1000.0) * ((add*2)-1);
    }

    /**
     * Rounds half up to two decimals, e.g. 7.456 → 745.6 → 746 → 7.46.
     */
    public double round(double num)
    {
        return (Math.round(num * 100.0))/100.0;
    }

    /**
     * For an int the result is the same number as a double, since whole numbers need no rounding.
     */
    public double round(int num)
    {
        return (Math.round(num * 100.0))/100.0;
    }




}
