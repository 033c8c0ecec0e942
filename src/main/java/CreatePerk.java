import java.util.Random;

/**
 * The class which actually creates all the perks in the game from a list, takes a perk number and either a team or puzzle to
 * help with the creation.
 * TLDR: make sure you only try to make team perks for a team and puzzle perks for a puzzle
 */
public class CreatePerk
{
    /**
     * The row index is the perk type passed to createPerk and stored with setType. setTeamVars
     * switches on the same number, so rows and cases must move together.
     */
    private final String[][] teamPerkNameDescs = {{"GoodMood",
                                                   "boosts the morale of staff, driver and sponsor!"},
                                                  {"FastThinker",
                                                   "boosts driver reaction time"},
                                                  {"QuickHands",
                                                   "makes your team faster at pit stops"},
                                                  {"CashCow",
                                                   "injects a bit of cash into your team!"},
                                                  {"Einstein",
                                                   "increases staff competency"},
                                                  {"FullHearts",
                                                   "boosts driver health"},
                                                  {"Charitable",
                                                   "reduces wages for staff and driver"},
                                                  {"Studious",
                                                   "increases driver awareness"}
                                                };
    
    /**
     * Rows 0-2 map to add weights 0.5, 1 and 1.5 in setPuzzleVars. The rooms and GymPuzzle allow
     * perk types 0, 1 and 2, matching these rows.
     */
    private final String[][] puzzlePerkNameDescs = {{"EfficiencyI",
                                                   "increases the effectiveness of a puzzle!"},
                                                  {"EfficiencyII",
                                                   "increases the effectiveness of a puzzle!"},
                                                  {"EfficiencyIII",
                                                   "increases the effectiveness of a puzzle!"},
                                                };

    /**
     * Scratch state for a single createPerk call. set*Vars fills these fields and complete()
     * clears them, so one instance can build perks one after another, but not from two threads at
     * once.
     */
    private Perk P;
    private int type;
    private int weight = 1;
    private double[] d = {0.0,0.0,0.0,0.0}, st = {0.0,0.0,0.0}, sp = {0.0,0.0,0.0};
    private double tm, dw, sw, aw;
    
    /**
     * Constructor does nothing
     */
    public CreatePerk()
    {

    }
    
    /**
     * Creates a team perk by using the perk number provided, uses the team but does not apply its effects
     * @param team the team where the perk will be applied
     * @param t the perk number defining the perk type
     * @return a team perk of type t, applied to team team
     */
    public Perk createPerk(Team team, int t){
        // t must be 0-7. Any other value throws at the array lookup below, before the switch runs.
        P = new TeamPerk(team);
        P.setName(teamPerkNameDescs[t][0]);
        P.setDescription(teamPerkNameDescs[t][1]);
        P.setType(t);
        type = t;
        setTeamVars();
        return P;
    }
    
    /**
     * Creates a puzzle perk by using the perk number provided, uses the puzzle but does not apply its effects
     * @param puzzle the puzzle where the perk will be applied
     * @param t the perk number defining the perk type
     * @return a puzzle perk of type t, applied to puzzle puzzle
     */
    public Perk createPerk(Puzzle puzzle, int t){
        // t must be 0-2. setPuzzleVars casts P to PuzzlePerk, and only this overload creates one.
        P = new PuzzlePerk(puzzle);
        P.setName(puzzlePerkNameDescs[t][0]);
        P.setDescription(puzzlePerkNameDescs[t][1]);
        P.setType(t);
        type = t;
        setPuzzleVars();
        return P;
    }
    
    /**
     * Creates a completely random team perk
     * @param team the team where the perk will be applied
     * @return a random team perk
     */
    public Perk randomTeamPerk(Team team){
        Random random = new Random();
        int num = random.nextInt(teamPerkNameDescs.length);
        return createPerk(team, num);
    }
    
    /**
     * Creates a completely random puzzle perk
     * @param puzzle the puzzle where the perk will be applied
     * @return a random puzzle perk
     */
    public Perk randomPuzzlePerk(Puzzle puzzle){
        Random random = new Random();
        int num = random.nextInt(puzzlePerkNameDescs.length);
        return createPerk(puzzle, num);
    }
    
    /**
     * Sets the effects and weights of the team perk just created
     */
    private void setTeamVars(){
        // Each case sets only its own effect, and everything else stays at the zeros complete()
        // left. The wage changes in case 6 are negative amounts, for example driver wages -500000.
        switch(type){
            case 0:
                d[0]=0.2;
                st[0]=0.2;
                sp[0]=0.2;
                break;
            case 1:
                d[1]=0.3;
                break;
            case 2:
                st[1]=0.2;
                break;
            case 3:
                tm=2;
                break;
            case 4:
                st[2]=0.1;
                break;
            case 5:
                d[2]=0.4;
                break;
            case 6:
                dw=-500000;
                sw=-600000;
                break;
            case 7:
                d[3]=0.15;
                break;    
            default:
                break;
        }
        complete();
    }
    
    /**
     * Sets the effects and weights of the puzzle perk just created
     */
    private void setPuzzleVars(){
        switch(type){
            case 0:
                aw = 0.5;
                break;
            case 1:
                aw = 1;
                break;
            case 2:
                aw = 1.5;
                break;   
            default:
                break;
        }
        ((PuzzlePerk)P).setAddWeight(aw);
        complete();
    }
    
    /**
     * Apply all the settings previous set for the perk, reset all instance variables for next use
     */
    private void complete(){
        // Every effect is passed with weight 1.
        P.setAddD(d,1);
        P.setAddSt(st,1);
        P.setAddSp(sp,1);
        P.setAddTMoney(tm,1);
        P.setAddDWages(dw,1);
        P.setAddStWages(sw,1);
        weight = 1;
        // New arrays are allocated instead of zeroing in place. This way, arrays already handed to
        // the previous perk are not overwritten while the next perk is set up.
        d = new double[]{0.0,0.0,0.0,0.0};
        st = new double[]{0.0,0.0,0.0};
        sp = new double[]{0.0,0.0,0.0};
        tm = 0;
        dw = 0;
        sw = 0;
        aw = 0;
    }
}
