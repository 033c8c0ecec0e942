/**
 * Perks are powerups that can be applied to puzzles.
 */
public class Perk extends StatChangers
{
    //integer that indicates the type of perk this is
    private int type;
    /**
     * Constructor for objects of class Perk
     */
    public Perk()
    {
        setName("perk");
        // -1 is the type given when none is supplied.
        type = -1;
    }
    
    public Perk(int num)
    {
        setName("perk");
        type = num;
    }
    
    public int getType()
    {
        return type;
    }
    
    public void setType(int num)
    {
        type = num;
    }
    
    /**
     * By default using a perk does nothing
     */
    public void use(){}
}
