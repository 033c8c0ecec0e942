import java.util.ArrayList;

/**
 * this class formats the output for any Print statements
 */
public class PrintNice
{
    //maximum number of characters per printed line
    private int charLimit;

    /**
     * Constructor for objects of class PrintNice
     */
    public PrintNice()
    {
        charLimit = 60;
    }
    
    /**
     * Splits at the last space at or before character 60 and drops that space. Example: a
     * 70-character message with a space at 55 gives a 55-character line followed by a 14-character
     * line. A message with no such space is cut at character 60 instead.
     */
    public void print(String message)
    {
        ArrayList<String> lines = new ArrayList<String>();
        int index;
        while(message.length() > charLimit)
        {
            for(index = charLimit; index>0 && message.charAt(index)!=' ';index--);
            if(index == 0)
            {
                // With no space to split at, the line is cut at the limit and nothing is dropped.
                lines.add(message.substring(0, charLimit));
                message = message.substring(charLimit);
                continue;
            }
            lines.add(message.substring(0, index));
            message = message.substring(index+1);
        }
        if(message.length() >0)
        {
            lines.add(message);
        }
        for(int i = 0; i < lines.size(); i++)
        {
            System.out.println(lines.get(i));
        }
    }
}
