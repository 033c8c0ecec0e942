/**
 * Holds a staff member's morale, reaction time and competency, with level as their mean and a
 * response text chosen from morale. The range setters randomize all three around a base level and
 * then set wages from the level just produced, so wages follow the freshly drawn stats.
 */
public class Staff extends Person {
  private double competency;

  public Staff() {
    setRole("Staff member");
    setVars(0.2, 1.0);
  }

  public Staff(String n) {
    super(n);
    setRole("Staff member");
    setVars(0.2, 1.0);
  }

  public Staff(double lvl, double rng) {
    setRole("Staff member");
    setVarsRange(lvl, rng);
  }

  public Staff(String n, double lvl, double rng) {
    super(n);
    setRole("Staff member");
    setVarsRange(lvl, rng);
  }

  public double getLevel() {
    return (getMorale() + getReactionTime() + competency) / 3;
  }

  public void setVars(double num, double w) { //weight
    setMorale(num * w);
    setReactionTime(num * w);
    setCompetency(num * w);
  }

  public void setVars(double[] nums, double w) {
    setMorale(nums[0] * w);
    setReactionTime(nums[1] * w);
    setCompetency(nums[2] * w);
  }

  public void setVarsRange(double lvl, double rng) {
    setVars(new double[] {lvl + randomPerc(rng), lvl + randomPerc(rng), lvl + randomPerc(rng)}, 1.0);
    // Must run after setVars so getLevel reads the new stats; the wage base is that level plus one
    // more random offset.
    setWages(getLevel() + randomPerc(rng), 15);
  }

  public void setVarsRange(double[] lvl, double rng) {
    setVars(new double[] {lvl[0] + randomPerc(rng), lvl[1] + randomPerc(rng), lvl[2] + randomPerc(rng)}, 1.0);
    setWages(getLevel() + randomPerc(rng), 15);
  }

  public void changeVars(double num, double w) {
    changeMorale(num * w);
    changeReactionTime(num * w);
    changeCompetency(num * w);
  }

  public void changeVars(double[] nums, double w) {
    changeMorale(nums[0] * w);
    changeReactionTime(nums[1] * w);
    changeCompetency(nums[2] * w);
  }

  public double getCompetency() {
    return competency;
  }

  public void setCompetency(double c) {
    // Unlike Sponsor, competency has no 0.01 floor; only validater is applied.
    competency = validater(c);
  }

  public void changeCompetency(double c) {
    competency = validater(competency + c);
  }
  public String response() {
    return getResponseClass().staffResponse(getMorale());
  }
}
