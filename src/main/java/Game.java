import java.util.Scanner;
import java.util.concurrent.TimeUnit;

/**
 * The manager class which will appropriately manage the game flow. This class provides
 * functionality to call almost any method in the game through an appropriate method
 *
 */
public class Game{
    /**
     * the print object used to print stylised text
     */
    private PrintNice P = new PrintNice();
    
    /**
     * the object used to store and pass commands to the method which reads in the text
     */
    private AllCommands allcommands = new AllCommands();
    /**
     * used to actually read in commands
     */
    private Scanner reader = new Scanner(System.in); 
    /**
     * used to construct the game map
     */
    private CreateRoom roomCreater = new CreateRoom();

    /**
     * used to cycle through activities during the week
     */
    private Weekdays weekdays = new Weekdays();
    /**
     * used to cycle through races during the season
     */
    private Weekend weekend = new Weekend();

    /**
     * whether the player wants to quit the game or not, if set to true then program will quit
     */
    private boolean wantQuit = false;
    /**
     * These values set the championship size. getHelp tells the player there are 10 races and 10
     * teams, so the two must be kept in step.
     */
    private Team team;
    private int teams = 10;
    private int races = 10;

    /**
     * Starts the game in the terminal
     */
    public static void main(String[] args){
        new Game().runGame();
    }

    /**
     * Run the main game loop, giving the player information about the game before allowing them to choose to begin, exit or get 
     * more information
     */
    public void runGame(){
        welcome();
        // Enter on an empty line starts the game at once, and "help" in any case shows the short
        // help. At the second prompt, both "help" and "more" show the full command list. Any other
        // text is asked for again.
        String line = readline().toLowerCase();
        while(!line.equals("help") && !line.equals("")){
            output("Are you trying to say something?");
            line = readline().toLowerCase();
        }
        if(line.equals("help")){
            getHelp();
            line = readline().toLowerCase();
            while(!line.equals("help") && !line.equals("more") && !line.equals("")){
                output("Are you trying to say something?");
                line = readline().toLowerCase();
            }
        }
        if(line.equals("help")||line.equals("more")){
            moreHelp();
            wait(3);
        }

        // Order matters here. createTeam sets the team that initialiser hands to createMap, and
        // the championship is built before play begins.
        createTeam();
        initialiser();
        play();
    }

    /**
     * Provide the welcome message to the player, this will be displayed as soon as the game is ran
     */
    private void welcome(){
        output("Welcome to Team Principal Simulator!");
        output("TPS is a text adventure game which aims to simulate the fun of managing an expensive, obnoxious and near disastrous motorsport team!");
        output("Press enter to start or type 'help' if you want to know some surface level commands.");
    }

    /**
     * Display the simple help menu for the player
     */
    private void getHelp(){
        output("The ultimate aim of this game is to manage your team to a championship win!");
        output("A championship is 10 races and has 10 teams, to win one your team must finish with the most points");
        output("Every week you will have some tasks to do to improve the team before your big race!");
        output("There are challenges you can do, items to look at, perks to do, and people to talk to!");
        output("Feel free to move between rooms to access these different tasks!");
        output("Watch out though, you can only do 5 activities per week!");
        output("doing challenges, using perks and buying staff uses up activities");
        output("At any point feel free to ask for 'help' or 'quit'");
        output("The only legal commands will be 'go (to)', 'help','skip', 'quit', 'try', 'look for', 'pick up', 'use perk'," + 
                " 'drop perk', 'speak to', 'stats', 'setup', 'back', 'operate' and 'leave'");
        output(" ");
        output("type 'more' if you'd like an explanation for each of these commands, otherwise just press enter");
        output(" ");
    }

    /**
     * Displays a more in depth help menu, this will give an explanation for every command
     */
    public void moreHelp(){
        allcommands.printCommands();
    }

    /**
     * Create a new team for the player, ensure the team name is only letters
     */
    public void createTeam(){
        output("Name your team!");
        // The input is trimmed first, so an all-space name is rejected as empty, while spaces
        // inside the name are kept. Only ASCII letters pass, so accented letters are refused.
        String name = readline().trim();
        while(name.length() == 0 || !isLetters(name)){
            output("Please type a proper name! Letters only!");
            name = readline().trim();
        }
        team = new Team(name, 0.20, 0.06);
        team.setMainPlayer();
        weekdays.setTeam(team);
        weekend.setTeam(team);
    }

    /**
     * Initialise all instance variables and setup the rooms for use. Create a championship
     */
    private void initialiser(){
        // Weekdays and weekend get references to each other before the rooms are loaded.
        weekdays.setWeekend(weekend);
        weekend.setWeekdays(weekdays);
        weekdays.setRooms(roomCreater.createMap(team));
        weekdays.setIndex(0);
        weekdays.initialisePositions();
        weekdays.setMaxActs(5);

        newChampionship();
    }

    /**
     * Set up a championship, using the team and number of teams provided
     */
    private void newChampionship(){
        // The team and race counts are set before weekend.newChampionship() runs.
        weekend.getChampionship().setNumTeams(teams);
        weekend.getChampionship().setNumRaces(races);
        weekend.newChampionship();
    }

    /**
     * The main game loop, while the player wants to play, play during the day and play on the weekend.
     * If the player ever wants to quit, let them and terminate the program.
     */
    private void play(){
        wantQuit = false;
        // Each pass is one week: weekdays first, then the race weekend. Quitting during the
        // weekdays skips that weekend.
        while(!wantQuit){
            wantQuit = weekdays.justEntered();
            if(!wantQuit){
                wantQuit = weekend.justEntered();
            }
        }

        output("Thanks for being a legend and playing this humble game");
    }

    /**
     * Print the given String with a print character and new line
     */
    public void output(String o){
        P.print(o);
    }

    /**
     * Wait some number of seconds before continuing the main loop
     * @param n the amount of seconds to wait before finishing
     */
    public void wait(int n){
        try{
            // An interrupt ends the pause early and is ignored, and the game carries on.
            TimeUnit.SECONDS.sleep(n);
        }catch(InterruptedException ie){} 
    }

    /**
     * Print the desired number of blank lines, cause the screen just looks more clean doesn't it
     * @param num the number of blank lines required
     */
    public void printNBlankLines(int num){
        for(int i=0; i<num;i++){
            output(" ");
        }
    }
    
    /**
     * Find out what the user is trying to say or do
     * @return the entire line that the user provides
     */
    public String readline(){
        // Blocks until a full line arrives. Scanner throws NoSuchElementException if input is
        // closed.
        return reader.nextLine();
    }
    
    /**
     * Is the string only made up of letters?
     * @return true of the string only contains letters, otherwise false
     */
    public boolean isLetters(String s) {
        // Both null and "" give false, since + needs at least one character.
        return s != null && s.matches("[a-zA-Z ]+");
    }
}
