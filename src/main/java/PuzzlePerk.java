/**
 * this class describes perks which can be applied directly 
 * to a puzzle
 */
public class PuzzlePerk extends Perk
{
    //puzzle that the perk will directly affect
    private Puzzle puzzle;
    //puzzle weight added to the puzzle, can be negative
    private double addWeight;
    
    /**
     * The perk gets the name "perk" and type -1 from Perk's no-argument constructor.
     */
    public PuzzlePerk(Puzzle p)
    {
        puzzle = p;
        addWeight = 0;
    }
    
    public Puzzle getPuzzle()
    {
        return puzzle;
    }
    
    public void setPuzzle(Puzzle p)
    {
        puzzle = p;
    }
    
    public double getAddWeight()
    {
        return addWeight;
    }
    
    public void setAddWeight(double w)
    {
        addWeight = w;
    }
    
    public void changeAddWeight(double w)
    {
        addWeight += w;
    }
    
    /**
     * Has an effect only while uses remain. It adds the perk's own changes to the puzzle, scaled
     * by the perk's weight, including addWeight to the puzzle's weight; each call uses up one use.
     */
    public void use()
    {
        int u = getUses();
        if(u > 0)
        {
            double w = getWeight();
            puzzle.changeAddD(getD(),w);
            puzzle.changeAddDWages(getAddDWages(), w);
            puzzle.changeAddSt(getSt(), w);
            puzzle.changeAddStWages(getAddStWages(), w);
            puzzle.changeAddSp(getSp(), w);
            puzzle.changeAddTMoney(getAddTMoney(), w);
            
            puzzle.changeWeight(getAddWeight(), w);
            setUses(u-1);
        }
    }
}
