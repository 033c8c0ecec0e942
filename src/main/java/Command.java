/**
 * A command typed by the player: a command word followed by up to two more words. The command word
 * is null when the game does not know it.
 */
public class Command
{
    private String commandWord;
    private String secondWord;
    private String thirdWord;

    /**
     * Any of the words may be null, which means it was not typed (or, for the command word, not
     * known).
     */
    public Command(String firstWord, String secondWord, String thirdWord)
    {
        commandWord = firstWord;
        this.secondWord = secondWord;
        this.thirdWord = thirdWord;
    }

    public String getCommandWord()
    {
        return commandWord;
    }

    public String getSecondWord()
    {
        return secondWord;
    }

    public String getThirdWord()
    {
        return thirdWord;
    }

    public boolean isUnknown()
    {
        return commandWord == null;
    }

    public boolean hasSecondWord()
    {
        return secondWord != null;
    }

    public boolean hasThirdWord()
    {
        return thirdWord != null;
    }
}
