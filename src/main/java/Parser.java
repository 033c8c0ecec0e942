import java.util.Scanner;

/**
 * Reads the lines the player types and turns each one into a Command.
 */
public class Parser
{
    /**
     * The command words the weekday, weekend and laptop dispatchers handle.
     */
    private final String[] validCommands = {"go", "back", "help", "quit", "try", "look", "pick", "use",
                                            "drop", "speak", "operate", "stats", "skip", "setup", "leave"};
    private Scanner reader = new Scanner(System.in);

    /**
     * Reads one line. The first word is the command word and the second word the second, while the
     * third word is the rest of the line, so 'go to training room' gives "training room". Words
     * keep the case they were typed in.
     */
    public Command getCommand()
    {
        String[] words = reader.nextLine().trim().split("\\s+", 3);
        String second = null;
        String third = null;

        if(words.length > 1)
        {
            second = words[1];
        }
        if(words.length > 2)
        {
            third = words[2];
        }

        if(isCommand(words[0]))
        {
            return new Command(words[0], second, third);
        }
        // An unknown word, or an empty line, gives a command with no command word.
        return new Command(null, second, third);
    }

    private boolean isCommand(String word)
    {
        for(String c : validCommands)
        {
            if(c.equals(word))
            {
                return true;
            }
        }
        return false;
    }
}
