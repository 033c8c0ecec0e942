/*
 * A one-use weekly puzzle in which the player picks one of three meal plans. game keeps prompting
 * until it reads 1, 2, 3 or QUIT, then processCommand rolls a random outcome and records stat
 * changes through the inherited setters setAddD and setAddSt. QUIT marks the puzzle as quit and
 * returns false; any plan returns true.
 */
import java.util.Random;

public class CafeteriaPuzzle extends Puzzle{
    /**
     * Outcome threshold: a roll of 0 to 99 above this (59 of the 100 values) counts as a bad week.
     */
    private double pass = 40;

    public CafeteriaPuzzle(Team t){
        super(t);
        // Only perk indexes 0, 1 and 2 are registered as allowed for this puzzle.
        addAllowedPerk(0);
        addAllowedPerk(1);
        addAllowedPerk(2);
        setUses(1);
        setName("Meal plan");
        setDescription("A good racing team is like a racing car: IT NEEDS FUEL. Select the best menu for the team, but choose wisely");
        setHelp("You will be given a choice of having vegan, vegetarian, or neither foods for this weeks menu. Greener options add more health but can lower moral, the opposite is true for the meatier option. You only have one attempt per week so be careful!");
    }

    public boolean game() {
        output("Please choose a meal plan");
        output("'1', all vegan option. This helps health a decent amount but can drop morale");
        output("'2', all vegetarian option. This has a slight boost of health but no drop in morale");
        output("'3', all non-vegetarian option. This boosts morale but can drop health");
        // Input is upper-cased so that "quit" in any case matches QUIT; the digit choices are
        // unaffected.
        setCommand(readline().toUpperCase());
        while (!getCommand().equals("1") && !getCommand().equals("2") && !getCommand().equals("3") && !getCommand().equals("QUIT")) {
            output("Please only choose a valid option or quit");
            setCommand(readline().toUpperCase());
        }
        return processCommand(getCommand());
    }

    public boolean processCommand(String command){

        if(command.equals("QUIT")){
            // Quitting clears the anti-weight and records no stat changes.
            setAntiWeight(0);
            setQuit(true);
            return false;
        }

        Random random = new Random();
        double num = random.nextInt(100);
        double add = 0.1;
        double remove = 0;
        boolean positive = true;
        String message = "Throughout the week the meals are fine and do the job intended";

        if(num>pass){
            positive = false;
            // The penalty shrinks as the puzzle weight grows; weight 2 gives -0.05. On a good week
            // it stays 0, so the entries below that use it add nothing.
            remove = -0.1/getWeight();
        }


        if(command.equals("1")){
            setAddD(new double[] {remove, 0 , add , 0}, 1);
            setAddSt(new double[] {remove, 0 , 0}, 1);
            if(!positive){
                message = "But with food so bland, team morale drops...";
            }
        }else if(command.equals("2")){
            // Plan 2 sets only a gain at slot 2, so the roll never changes its effect or its
            // message.
            setAddD(new double[] {0, 0 , add , 0}, 1);
        }else if(command.equals("3")){
            // The mirror of plan 1: the gain goes to slot 0 and the penalty to slot 2.
            setAddD(new double[] {add, 0 , remove , 0}, 1);
            setAddSt(new double[] {add, 0 , 0}, 1);
            if(!positive){
            message = "Unfortunately some of the options provided weren't the healthiest, and your driver got a little greedy. That's dropped their health";
            }
        }
        output("Your meal plan is decided and your staff eat up");
        output(message);
        return true;
    }
}
