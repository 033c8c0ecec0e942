/**
 * Prints the game's fixed list of player commands, one help line each, then a blank line. Every
 * line goes through output, which hands the text to this object's PrintNice. Nothing here parses
 * or checks commands, so this text must be edited by hand whenever a command's rules change
 * elsewhere.
 */
public class AllCommands{
    /**
     * One PrintNice per AllCommands object, created with it and used for every line printed.
     */
    private PrintNice P = new PrintNice();

    public void printCommands(){
        output("'help' is a command occasionally available throughout the game, it can be used to explain rooms, challenges or actions");
        output("'go x' is used to go a specific cardinal direction when inside a room, not available during the weekend or in challenges");
        output("'go to x' is used to go to a specific room, this is only available when inside the meeting room");
        output("'back' is used to go back to the previous room");
        output("'quit' is used to quit the game, if used in a challenge it will only quit the challenge");
        output("'try x' is used to do a specific challenge, with x being the name or index of the challenge. This uses up activities");
        output("'look for x' is used to look for people, items or perks in a room");
        output("'pick up x' is used to pick up perks or items. For perks the perk name must be used, for items the index must be used");
        output("'use perk x' is used to use a perk from inventory, if you are using a challenge perk, you must be in the room of the challenge you want to apply the perk to. This uses up activities");
        output("'drop perk x' is used to remove a perk from inventory to make more room, x must be a number");
        output("'speak to x' is used to speak to characters. x must be 'driver', 'staff' or 'sponsor'");
        output("'operate laptop' can ONLY be used in the meeting room. You can use this to look for and buy staff, drivers and sponsors.");
        output("MEETING ROOM ONLY 'look for x' which can only be used when operating laptop. Doing this takes up activities");
        output("'leave' allows you to stop operating the laptop, this is automatically done when you buy something");
        output("'setup' allows you to begin setting up for the GP. This can only be done pre-race");
        output("'skip' can be used to skip weekdays and go straight to the race if you're feeling confident");
        output("'stats' is used to check the statistics of the team, keep an eye on your inventory and its weight");
        // A single space is printed as a blank separator line after the list.
        output(" ");
    }

    /**
     * The one place printing goes through, so changing how help text is shown only touches this
     * method.
     */
    public void output(String o){
        P.print(o);
    }
}
