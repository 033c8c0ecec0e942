/*
 * Models a sponsor whose level is the mean of morale, bonus and expectation, and whose name is
 * tied to that level through the ordered sponsor name list from getCN(). Constructors either set
 * the three stats and derive the name from the level, or take a name and derive randomized stats
 * from its place in the list. Every set and change call runs values through validater and the 0.01
 * floor in minValidater.
 */
import java.util.Objects;

public class Sponsor extends Character {
  /**
   * Field initializers run before any constructor body, so sponNames is filled before
   * reEvaluateName or reEvaluateLevel read it.
   */
  private String sponsorName = getCN().getRandomSponsorName();
  private final String[] sponNames = getCN().getAllSponsors();
  private double bonus, expectation;

  public Sponsor() {
    setRole("Sponsor member");
    setVars(0.1, 1.0);
  }

  public Sponsor(double lvl, double rng) {
    setRole("Sponsor member");
    setVarsRange(lvl, rng);
    reEvaluateName();
  }

  public Sponsor(String n, double rng) {
    setRole("Sponsor member");
    sponsorName = n;
    reEvaluateLevel(0, rng);
  }

  public void setSponName(String sn) {
    sponsorName = sn;
  }

  public String getSponsorName() {
    return sponsorName;
  }

  public double getLevel() {
    return (getMorale() + expectation + bonus) / 3;
  }

  public void setVars(double num, double w) { //weight
    setMorale(num * w);
    setBonus(num * w);
    setExpect(num * w);
  }

  public void setVars(double[] nums, double w) {
    setMorale(nums[0] * w);
    setBonus(nums[1] * w);
    setExpect(nums[2] * w);
  }

  public void setVarsRange(double lvl, double rng) {
    setVars(new double[] {lvl + randomPerc(rng), lvl + randomPerc(rng), lvl + randomPerc(rng)}, 1.0);
  }

  public void setVarsRange(double[] lvl, double rng) {
    setVars(new double[] {lvl[0] + randomPerc(rng), lvl[1] + randomPerc(rng), lvl[2] + randomPerc(rng)}, 1.0);
  }

  public void changeVars(double num, double w) {
    changeMorale(num * w);
    changeBonus(num * w);
    changeExpect(num * w);
  }

  public void changeVars(double[] nums, double w) {
    changeMorale(nums[0] * w);
    changeBonus(nums[1] * w);
    changeExpect(nums[2] * w);
  }

  public void reEvaluateName() { //will change name based on level
    double lvl = getLevel();
    // Scales the level onto the name indices and truncates; with 10 names and level 0.5 this gives
    // (int)(9 * 0.5) = 4.
    int index = (int) ((sponNames.length - 1) * lvl);
    sponsorName = sponNames[index];
  }

  public void reEvaluateLevel(int step, double rng) { //will move the sponsor up or down in level (index increasing)
    int index = returnNameIndex();
    // Maps a name index back to a level; with 10 names, index 4 and step 0 give 5 / 10 = 0.5. A
    // name not in the list has index -1, so step 0 gives level 0.
    double lvl = (double) (index + step + 1) / sponNames.length;
    setVarsRange(lvl, rng);
  }

  public int returnNameIndex() {
    int index = -1;
    // Stops at the first match, so a repeated name resolves to its earliest index; -1 means no
    // match.
    for (int i = 0; i < sponNames.length && index == -1; i++) {
      if (Objects.equals(sponNames[i], sponsorName)) {
        index = i;
      }
    }
    return index;
  }

  public void randomizeSponsorName() { //in case you want to have random sponsor names
    setSponName(getCN().getRandomSponsorName());
  }

  public double getBonus() {
    return bonus;
  }

  public void setBonus(double b) {
    bonus = validater(minValidater(b));
  }

  public void changeBonus(double b) {
    bonus = validater(minValidater(bonus + b));
  }

  public double getExpect() {
    return expectation;
  }

  public void setExpect(double e) {
    expectation = validater(minValidater(e)); //makes sure never 0
  }

  public void changeExpect(double e) {
    // Here validater runs first, so the 0.01 floor is applied last, the reverse of setExpect.
    expectation = minValidater(validater(expectation + e)); //makes sure never 0
  }

  public double minValidater(double n) {
    if (n < 0.01) {
      return 0.01; //sponsor expectations cannot be 0 or risk dividing by 0
    }
    return n;
  }

  public String response() {
    return getResponseClass().sponsorResponse(getMorale());
  }

}
